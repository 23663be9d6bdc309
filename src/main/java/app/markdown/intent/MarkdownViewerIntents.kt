/*
 * Creates the MarkdownViewerActivity intent with the channel and manager ids. It hands the intent
 * to a navigator, which adds the file extras and launches the activity.
 */
package app.markdown.intent

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerActivity
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext

object MarkdownViewerIntents {
    fun newNavigator(context: Context, channelId: String, managerId: String): MarkdownViewerNavigator {
        val intent = createIntent(context, channelId, managerId)
        return MarkdownViewerNavigator(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        // Interceptors run on the bare intent first. The id extras written after them therefore
        // take precedence over any same-named keys they set.
        val intent = Intent(context, MarkdownViewerActivity::class.java)
        val interceptors = IntentInterceptorRegistry.interceptors()
        for (interceptor in interceptors) {
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
