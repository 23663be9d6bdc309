/*
 * Holds one event-history entry decoded with kotlinx.serialization, tying the event to the person,
 * chat, message and channel it concerns.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

/**
 * A missing type or direction key decodes to _Unknown; the other fields have no defaults, so under
 * default settings their keys must be present.
 */
@Serializable
data class MeetEventHistory(
    val type: MeetEventHistoryType = MeetEventHistoryType._Unknown,
    val inviterId: String?,
    val inviterType: String?,
    val direction: MeetEventHistoryDirection = MeetEventHistoryDirection._Unknown,
    val personId: String,
    val personType: String,
    val chatId: String,
    val chatType: ChatType,
    val messageId: String,
    val channelId: String,
    val id: String,
    val createdAt: Long,
    val displayedAt: Long?
)
