/*
 * Builds the intent that opens TeamChatSectionAddChatsActivity carrying channel and manager ids.
 * createLauncher wraps that intent in a SectionLauncher that can start the activity later, once a
 * section id is known.
 */
package app.teamchat.section

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsActivity

object SectionLauncherFactory {
    fun createLauncher(context: Context, channelId: String, managerId: String): SectionLauncher {
        return SectionLauncher(context, createIntent(context, channelId, managerId))
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, TeamChatSectionAddChatsActivity::class.java).apply {
            // Every registered interceptor sees the intent before the ids are added, so an id an
            // interceptor puts under the same key is overwritten by the two puts below.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }

            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
