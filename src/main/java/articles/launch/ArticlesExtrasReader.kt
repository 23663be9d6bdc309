/*
 * Copies launch extras from an ArticlesActivity's own intent into its fields, reading the keys
 * that ArticlesNavigator and ArticlesLauncher write. inject reads the required values first and
 * the optional ones after. Both run inside the activity's scope, so intent and the fields belong
 * to that activity.
 */
package articles.launch

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivity

class ArticlesExtrasReader {

    private fun ArticlesActivity.bindRequiredExtras() {
        // A missing channelId or managerId makes the non-null assertion throw, so the activity
        // cannot bind without both.
        channelId = intent.getStringExtra("channelId")!!

        managerId = intent.getStringExtra("managerId")!!
    }

    private fun ArticlesActivity.bindOptionalExtras() {
        // Each optional field keeps its current value unless its key exists. A spaceId key stored
        // with a null value still throws on the assertion.
        if (intent.hasExtra("spaceId")) {
            spaceId = intent.getStringExtra("spaceId")!!
        }

        if (intent.hasExtra("topicId")) {
            languageCode = intent.getStringExtra("topicId")
        }

        if (intent.hasExtra("screenEnterParam")) {
            // API 33 and later use the typed getter, and older releases use the deprecated untyped
            // one.
            setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("deprecation")
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun inject(activity: ArticlesActivity) = with(activity) {
        bindRequiredExtras()

        bindOptionalExtras()
    }
}
