/*
 * isEnabled returns true on every call, so the add-chats feature is never switched off here.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats;

public final class TeamChatSectionAddChatsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
