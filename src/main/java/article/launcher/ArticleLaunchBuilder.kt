/*
 * Holds the context and intent made by ArticleLauncher and finishes the launch: start stores the
 * article view type on the intent and only then calls startActivity, so the activity receives the
 * view type along with the ids.
 */
package article.launcher

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision as ArticleViewType
import extra.OptionalExtra

class ArticleLaunchBuilder(override val context: Context, override val intent: Intent) : LaunchContext {

    private fun putArticleViewType(
        articleViewType: ArticleViewType,
        optionalExtra: OptionalExtra?
    ) {
        intent.putExtra("articleViewType", articleViewType)
    }

    fun start(articleViewType: ArticleViewType) {
        putArticleViewType(articleViewType, null)
        context.startActivity(intent)
    }
}
