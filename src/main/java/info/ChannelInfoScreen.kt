/*
 * Starts ZenmeZoActivity, the channel profile setting, for a channel and manager. builder puts
 * both ids in the intent and lets every registered interceptor see it.
 */
package info

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoActivity

class ChannelInfoScreen(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start() = context.startActivity(intent)

    companion object {
        fun builder(context: Context, channelId: String, managerId: String): ChannelInfoScreen {
            val intent = Intent(context, ZenmeZoActivity::class.java)
                .putExtra("channelId", channelId)
                .putExtra("managerId", managerId)
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            return ChannelInfoScreen(context, intent)
        }
    }
}
