package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats;

/**
 * Duplicates TeamChatSectionAddChatsClassName's value in a second mutable static String, so
 * changing one leaves the other unchanged.
 */
public final class TeamChatSectionAddChatsClassNameAlt {
    public static String className =
            "com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.i0";
}
