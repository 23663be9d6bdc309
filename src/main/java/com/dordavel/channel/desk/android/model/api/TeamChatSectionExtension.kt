/*
 * Extension helpers for team chat sections: they detect custom sections, narrow a list to the
 * sections a chat type may use, choose a display title, and build an icon URL. Built-in section
 * titles come from shared localized texts resolved against the given Context, while custom
 * sections keep their own stored title.
 */
package com.dordavel.channel.desk.android.model.api

import android.content.Context

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.TeamChatSection

/**
 * Stops at the first section whose type reports isCustomType and returns true; an empty list or a
 * list with no custom type gives false.
 */
fun List<TeamChatSection>.hasCustomSection(): Boolean {
    if (isEmpty()) return false
    forEach {
        if (it.type.isCustomType) return true
    }
    return false
}

/**
 * Group chats drop DirectChat sections and direct chats drop Group sections, and all other section
 * types pass through unchanged.
 */
fun List<TeamChatSection>.filterAccessibleSectionsByChatType(chatType: ChatType): List<TeamChatSection> {
    return when (chatType) {
        ChatType.Group -> filter { section -> section.type != TeamChatSectionType.DirectChat }
        ChatType.DirectChat -> filter { section -> section.type != TeamChatSectionType.Group}
        // UserChat always throws IllegalStateException, so callers must never pass it here.
        ChatType.UserChat -> error("UserChat type chat is not available for TeamChatSection")
    }
}

fun TeamChatSection.getLocalizedTitle(context: Context): String {
    return when (this.type) {
        TeamChatSectionType.Group -> {
            val translations = Defaults.texts.teamChatSectionTexts()
            translations.groupTitle().resolveString(context)
        }
        TeamChatSectionType.DirectChat -> {
            val translations = Defaults.texts.teamChatSectionTexts()
            translations.directChatTitle().resolveString(context)
        }
        TeamChatSectionType.Custom -> {
            this.title
        }
        TeamChatSectionType.Unknown -> {
            ""
        }
    }
}

/**
 * Recomputed on every read by putting the section's icon name into a fixed path with an .svg
 * suffix.
 */
val TeamChatSection.teamChatSectionIconUrl: String
    get() = "https://cdn.example/icons/${this.icon}.svg"
