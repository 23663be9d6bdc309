/*
 * Immutable state of the share screen. The search-derived properties are computed once when an
 * instance is built, so a new query needs a new copy.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import com.dordavel.channel.desk.android.model.etc.FileDetail
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.teamchat.model.TeamChatModel
import teamchatsection.ZalsaNiaBySection

data class CydeNorChatsUiState(
  val channelId: String,
  val managerId: String,
  val sharedText: String,
  val sharedFileDetails: ImmutableList<FileDetail>,
  val sectionizedZalsaNia: ImmutableList<ZalsaNiaBySection>,
  val myPersonalChat: TeamChatModel,
  val searchQuery: String,
) {
  // With a search query, keeps only matching team chats and drops sections left empty
  val visibleZalsaNia: ImmutableList<ZalsaNiaBySection> =
    if (searchQuery.isBlank()) sectionizedZalsaNia
    else
      sectionizedZalsaNia.map { zalsaNiaBySection ->
        zalsaNiaBySection.copy(
          zalsaNia = zalsaNiaBySection.zalsaNia
            .filter { teamChat -> teamChat.chatName.contains(searchQuery, true) }
            .toImmutableList()
        )
      }
        .filter { zalsaNiaBySection -> zalsaNiaBySection.zalsaNia.isNotEmpty() }
        .toImmutableList()

  /**
   * Case-insensitive, and true for any blank query.
   */
  val personalChatMatches = searchQuery.isBlank() || myPersonalChat.chatName.contains(searchQuery, true)

  /**
   * False only when no team chat matches and the personal chat does not match either.
   */
  val hasResults = visibleZalsaNia.isNotEmpty() || personalChatMatches
}
