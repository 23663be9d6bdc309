/*
 * Opens the channel list, where the splash sends an account that has no last channel and manager
 * to reopen: builds the ChannelsActivity intent and lets every registered interceptor see it.
 */
package notice

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity

object NoticeLauncher {

    fun create(context: Context): NoticeRequest = NoticeRequest(context, buildIntent(context))

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, ChannelsActivity::class.java)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }

    class NoticeRequest(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun start() {
            context.startActivity(intent)
        }
    }
}
