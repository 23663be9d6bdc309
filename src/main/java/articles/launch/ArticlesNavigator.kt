/*
 * Builds the ArticlesActivity intent with its required extras and wraps it in an ArticlesLauncher,
 * which adds the rest and starts the activity. createIntent lets every registered interceptor see
 * the bare intent first, then writes channelId and managerId.
 */
package articles.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivity

object ArticlesNavigator {

    fun launcher(
        context: Context,
        channelId: String,
        managerId: String,
    ): ArticlesLauncher {
        val intent = createIntent(context, channelId, managerId)
        return ArticlesLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, ArticlesActivity::class.java)

        // Registered interceptors may adjust the intent before the extras are added
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        // These puts run after the interceptors, so they replace any channelId or managerId an
        // interceptor set. Keys that an interceptor adds under other names stay on the intent.
        intent.putExtra("channelId", channelId)

        intent.putExtra("managerId", managerId)

        return intent
    }
}
