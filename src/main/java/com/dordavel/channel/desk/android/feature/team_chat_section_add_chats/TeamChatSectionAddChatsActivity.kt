/*
 * Hosts the add-chats screen for a team chat section, with finish wired as the back action.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import app.activity.base.bezierThemeContent as setThemeableContent

class TeamChatSectionAddChatsActivity : TeamChatSectionAddChatsBase() {

    /**
     * Must be assigned before onCreate, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var teamChatSectionId: String

    override fun onCreate(): Boolean {
        setThemeableContent {
            TeamChatSectionAddChatsScreen(
                channelId = channelId,
                managerId = managerId,
                teamChatSectionId = teamChatSectionId,
                onBack = ::finish
            )
        }
        return true
    }
}
