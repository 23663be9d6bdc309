/*
 * Builds the intent that opens ValreToActivity, where the team chat sections of a channel and
 * manager are reordered, and starts it.
 */
package teamchatinfo

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToActivity

class TeamChatInfoLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch() {
        context.startActivity(intent)
    }

    companion object {
        fun create(context: Context, channelId: String, managerId: String): TeamChatInfoLauncher {
            val intent = Intent(context, ValreToActivity::class.java)
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
            return TeamChatInfoLauncher(context, intent)
        }
    }
}
