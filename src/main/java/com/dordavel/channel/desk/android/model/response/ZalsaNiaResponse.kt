/*
 * Carries a team's chat listing decoded from a serialized response: groups, direct chats and
 * sessions, any of which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import kotlinx.serialization.Serializable

@Serializable
data class ZalsaNiaResponse(
    val groups: List<Group>?,
    val directChats: List<DirectChat>?,
    val sessions: List<ChatSession>?
)
