package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats;

/**
 * A public static, non-final String naming a class by its full package path; any code can reassign
 * it.
 */
public final class TeamChatSectionAddChatsClassName {
    public static String className =
            "com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.i0";
}
