/*
 * Opens the plug-in installation guide (UserChatsWaitingInstallActivity) for a channel and manager:
 * builds its intent with the ids its injector reads and lets every registered interceptor see it.
 */
package installplugin

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.userchats_waiting_install.UserChatsWaitingInstallActivity

object InstallPluginIntentFactory {

    fun createLauncher(context: Context, channelId: String, managerId: String): InstallPluginLauncher {
        val intent = Intent(context, UserChatsWaitingInstallActivity::class.java)
            .putExtra("channelId", channelId)
            .putExtra("managerId", managerId)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return InstallPluginLauncher(context, intent)
    }

    class InstallPluginLauncher(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun start() {
            context.startActivity(intent)
        }
    }
}
