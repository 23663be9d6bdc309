/*
 * Finishes and starts the intent made by ArticlesNavigator. spaceId is always added, and startWith
 * also fills a fresh ArticlesOptionalExtras through the given setter before starting.
 */
package articles.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer

class ArticlesLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start(spaceIdArg: String) {
        // Passing null skips every optional extra, so only spaceId is added on top of the
        // navigator's extras.
        putExtras(
            spaceIdArg,
            null,
        )

        context.startActivity(intent)
    }

    fun startWith(
        spaceIdArg: String,
        optionalExtraSetter: Consumer<ArticlesOptionalExtras>,
    ) {
        val optionalExtras = ArticlesOptionalExtras()
        // optionalExtras is copied into the intent only when putExtras runs, so values set on it
        // afterward never reach the intent.
        optionalExtraSetter.accept(optionalExtras)

        putExtras(
            spaceIdArg,
            optionalExtras,
        )

        context.startActivity(intent)
    }

    private fun putExtras(
        spaceIdArg: String,
        optionalExtra: ArticlesOptionalExtras?,
    ) {
        // Every call writes into the one intent this launcher holds. A second start replaces
        // spaceId but keeps any optional extras an earlier startWith added.
        intent.putExtra("spaceId", spaceIdArg)

        optionalExtra?.putExtrasInto(intent)
    }
}
