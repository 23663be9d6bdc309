/*
 * Injection entry point for TeamChatSectionAddChatsActivity, called only from
 * TeamChatSectionAddChatsBase.inject.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats;

public interface TeamChatSectionAddChatsInjector {
    void injectActivity(TeamChatSectionAddChatsActivity activity);
}
