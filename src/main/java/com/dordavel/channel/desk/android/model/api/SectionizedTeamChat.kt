/*
 * Bundles one team chat section with its groups, direct chats and sessions into a single
 * serializable value.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.serialization.Serializable

/**
 * The type places no limits on the lists: any of them may be empty, and nothing ties their
 * contents to the section.
 */
@Serializable
data class SectionizedTeamChat(
    val teamChatSection: TeamChatSection,
    val groups: List<Group>,
    val directChats: List<DirectChat>,
    val sessions: List<ChatSession>
)
