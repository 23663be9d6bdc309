/*
 * Maps each search screen type to the filter keys it offers. allFilters returns every entry of the
 * matching SearchCommandKey group, and searchCommandKeyPresets returns that group's preset list.
 * Team and user message searches share the Message group but pass different flags to its preset.
 */
@file:JvmName("SearchCommandHistoryKt")

package io.channel.desk.android.domain.model.local

/**
 * The when has no else branch, so every Type constant must be mapped here or compilation fails.
 */
fun SearchCommandHistory.Type.allFilters(): List<SearchCommandKey> {
    return when (this) {
        SearchCommandHistory.Type.Team.Chat -> SearchCommandKey.TeamChat.entries
        SearchCommandHistory.Type.Team.Manager -> SearchCommandKey.Manager.entries
        SearchCommandHistory.Type.Team.Message -> SearchCommandKey.Message.entries
        SearchCommandHistory.Type.User.Message -> SearchCommandKey.Message.entries
        SearchCommandHistory.Type.User.Chat -> SearchCommandKey.UserChat.entries
        SearchCommandHistory.Type.User.DeviceContact -> SearchCommandKey.DeviceContact.entries
        SearchCommandHistory.Type.User.User -> SearchCommandKey.ChannelUser.entries
    }
}

/**
 * A null type and DeviceContact both give null, so callers must handle a missing preset list.
 */
fun SearchCommandHistory.Type?.searchCommandKeyPresets(): List<SearchCommandKey>? {
    return when (this) {
        SearchCommandHistory.Type.Team.Chat -> {
            SearchCommandKey.TeamChat.preset()
        }

        SearchCommandHistory.Type.Team.Manager -> {
            SearchCommandKey.Manager.preset()
        }

        SearchCommandHistory.Type.Team.Message -> {
            SearchCommandKey.Message.preset(true)
        }

        SearchCommandHistory.Type.User.Chat -> {
            SearchCommandKey.UserChat.preset()
        }

        SearchCommandHistory.Type.User.DeviceContact -> {
            null
        }

        SearchCommandHistory.Type.User.Message -> {
            SearchCommandKey.Message.preset(false)
        }

        SearchCommandHistory.Type.User.User -> {
            SearchCommandKey.ChannelUser.preset()
        }

        null -> null
    }
}
