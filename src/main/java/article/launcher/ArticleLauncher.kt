/*
 * Builds the intent that opens ArticleActivity and wraps it in an ArticleLaunchBuilder. Every
 * registered interceptor sees the bare intent first. The channel and manager ids are written
 * afterwards, so they replace any same-key extras an interceptor set.
 */
package article.launcher

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivity
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext

object ArticleLauncher {

    /**
     * Callers finish the launch through the returned builder's start.
     */
    fun createLaunchBuilder(context: Context, channelId: String, managerId: String): ArticleLaunchBuilder {
        val intent = createIntent(context, channelId, managerId)
        return ArticleLaunchBuilder(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, ArticleActivity::class.java)
        // Registered interceptors may adjust the intent before the ids are added.
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        intent
            .putExtra("channelId", channelId)
            .putExtra("managerId", managerId)
        return intent
    }
}
