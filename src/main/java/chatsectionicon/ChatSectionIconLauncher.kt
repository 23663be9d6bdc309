/*
 * Builds the intent that opens ChatSectionIconActivity with the two ids its injector reads, and
 * wraps it in a ChatSectionIconRequest that sends it through a result launcher, so the picked icon
 * comes back to the caller as the "EXTRA_TEAM_ICON" extra.
 */
package chatsectionicon

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconActivity

object ChatSectionIconLauncher {
    fun createLauncher(context: Context, channelId: String, managerId: String): ChatSectionIconRequest =
        ChatSectionIconRequest(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, ChatSectionIconActivity::class.java).apply {
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
}
