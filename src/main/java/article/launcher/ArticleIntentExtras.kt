/*
 * Copies launch extras from an ArticleActivity's intent onto that activity's fields.
 * applyIntentExtras sets the two required ids first. It then copies each optional extra only when
 * its key is present, so fields for absent keys keep their current values.
 */
package article.launcher

import android.os.Build
import android.os.Parcelable
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivity
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision as ArticleViewType
import app.datadog.ScreenEnterParam

class ArticleIntentExtras {

    /**
     * Both ids must be on every intent; if one is missing, getStringExtra returns null and the
     * cast to String throws.
     */
    private fun applyIds(activity: ArticleActivity) {
        with(activity) {
            channelId = intent.getStringExtra("channelId") as String
            managerId = intent.getStringExtra("managerId") as String
        }
    }

    private fun applyOptionalExtras(activity: ArticleActivity) = with(activity) {
        if (intent.hasExtra("articleViewType")) {
            // Android 13 (API 33) added the class-typed getParcelableExtra; older releases use the
            // untyped call, and the result is then cast to ArticleViewType.
            revision = (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "articleViewType",
                    ArticleViewType::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>("articleViewType")
            }) as ArticleViewType
        }
        if (intent.hasExtra("language")) {
            documentUrl = intent.getStringExtra("language")
        }
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "screenEnterParam", ScreenEnterParam::class.java
                )
            } else {
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun applyIntentExtras(activity: ArticleActivity) {
        applyIds(activity)
        applyOptionalExtras(activity)
    }
}
