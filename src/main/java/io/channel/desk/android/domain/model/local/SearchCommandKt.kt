/*
 * Gives each search scope its default set of search command keys, as extension functions on the
 * companions of the SearchCommandKey subtypes. Each function passes a fixed list of keys to a_2.b
 * and returns the resulting c_2. Only the message preset takes input. The others always return the
 * same keys.
 */
@file:JvmName("SearchCommandKt")

package io.channel.desk.android.domain.model.local

import e01.a_2
import e01.c_2

/**
 * With includeChatFilter true, six keys are listed: Chat comes first and TeamChatPersonType is
 * used. With false, only five are listed: Chat is left out and UserChatPersonType replaces
 * TeamChatPersonType. ParticipatedChatOnly, From, After and Before appear in both.
 */
fun SearchCommandKey.Message.Companion.preset(includeChatFilter: Boolean): c_2<SearchCommandKey.Message> {
    return if (includeChatFilter) {
        a_2.b(
            SearchCommandKey.Message.Chat,
            SearchCommandKey.Message.ParticipatedChatOnly,
            SearchCommandKey.Message.From,
            SearchCommandKey.Message.TeamChatPersonType,
            SearchCommandKey.Message.After,
            SearchCommandKey.Message.Before
        )
    } else {
        a_2.b(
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
fun SearchCommandKey.TeamChat.Companion.preset(): c_2<SearchCommandKey.TeamChat> {
    return a_2.b(
        SearchCommandKey.TeamChat.Member
    )
}

fun SearchCommandKey.Manager.Companion.preset(): c_2<SearchCommandKey.Manager> {
    return a_2.b(
        SearchCommandKey.Manager.Team,
        SearchCommandKey.Manager.Role,
    )
}

/**
 * Eight user-chat keys are listed, ending with the After and Before pair also used by the message
 * preset.
 */
fun SearchCommandKey.UserChat.Companion.preset(): c_2<SearchCommandKey.UserChat> {
    return a_2.b(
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

fun SearchCommandKey.ChannelUser.Companion.preset(): c_2<SearchCommandKey.ChannelUser> {
    return a_2.b(
        SearchCommandKey.ChannelUser.Segment
    )
}
