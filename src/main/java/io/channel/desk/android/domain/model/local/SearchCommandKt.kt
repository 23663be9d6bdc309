/*
 * Gives each search scope its default set of search command keys, as extension functions on the
 * companions of the SearchCommandKey subtypes. Each function returns a fixed, immutable list of
 * keys. Only the message preset takes input. The others always return the same keys.
 */
@file:JvmName("SearchCommandKt")

package io.channel.desk.android.domain.model.local

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * With includeChatFilter true, six keys are listed: Chat comes first and TeamChatPersonType is
 * used. With false, only five are listed: Chat is left out and UserChatPersonType replaces
 * TeamChatPersonType. ParticipatedChatOnly, From, After and Before appear in both.
 */
fun SearchCommandKey.Message.Companion.preset(includeChatFilter: Boolean): ImmutableList<SearchCommandKey.Message> {
    return if (includeChatFilter) {
        persistentListOf(
            SearchCommandKey.Message.Chat,
            SearchCommandKey.Message.ParticipatedChatOnly,
            SearchCommandKey.Message.From,
            SearchCommandKey.Message.TeamChatPersonType,
            SearchCommandKey.Message.After,
            SearchCommandKey.Message.Before
        )
    } else {
        persistentListOf(
            SearchCommandKey.Message.ParticipatedChatOnly,
            SearchCommandKey.Message.From,
            SearchCommandKey.Message.UserChatPersonType,
            SearchCommandKey.Message.After,
            SearchCommandKey.Message.Before
        )
    }
}

/**
 * Only one key, Member, is listed.
 */
fun SearchCommandKey.TeamChat.Companion.preset(): ImmutableList<SearchCommandKey.TeamChat> {
    return persistentListOf(
        SearchCommandKey.TeamChat.Member
    )
}

fun SearchCommandKey.Manager.Companion.preset(): ImmutableList<SearchCommandKey.Manager> {
    return persistentListOf(
        SearchCommandKey.Manager.Team,
        SearchCommandKey.Manager.Role,
    )
}

/**
 * Eight user-chat keys are listed, ending with the After and Before pair also used by the message
 * preset.
 */
fun SearchCommandKey.UserChat.Companion.preset(): ImmutableList<SearchCommandKey.UserChat> {
    return persistentListOf(
        SearchCommandKey.UserChat.Assignee,
        SearchCommandKey.UserChat.Team,
        SearchCommandKey.UserChat.Follower,
        SearchCommandKey.UserChat.State,
        SearchCommandKey.UserChat.Goal,
        SearchCommandKey.UserChat.Tag,
        SearchCommandKey.UserChat.After,
        SearchCommandKey.UserChat.Before
    )
}

fun SearchCommandKey.ChannelUser.Companion.preset(): ImmutableList<SearchCommandKey.ChannelUser> {
    return persistentListOf(
        SearchCommandKey.ChannelUser.Segment
    )
}
