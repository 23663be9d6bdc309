/*
 * What the share-to-team-chat screen reports to its view model: the search query changed, or a
 * team chat was picked as the share target.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import app.teamchat.model.TeamChatModel

sealed interface CydeNorChatsEvent {
    data class SearchChanged(val searchQuery: String) : CydeNorChatsEvent

    data class ItemSelected(val teamChat: TeamChatModel) : CydeNorChatsEvent
}
