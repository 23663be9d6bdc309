/*
 * Carries the groups and chat sessions decoded together from one response; either list may be
 * null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import kotlinx.serialization.Serializable

@Serializable
data class GroupsResponse(
    val groups: List<Group>?,
    val sessions: List<ChatSession>?,
)
