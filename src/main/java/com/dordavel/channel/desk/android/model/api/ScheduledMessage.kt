/*
 * Holds a chat message record with its chat, creator, writer, lifecycle state and timestamps,
 * decoded through kotlinx.serialization, with the message body kept as a free-form map.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so payloads that omit them still decode, and isPrivate falls
 * back to true when absent.
 */
@Serializable
data class ScheduledMessage(
    val id: String,
    val chatId: String,
    val chatType: ChatType,
    val creatorId: String,
    val creatorType: PersonType,
    val writerId: String,
    val writerType: PersonType,
    val state: State,
    @Serializable(with = AnyMapSerializer::class)
    val message: AnyMap,
    val rootMessageId: String? = null,
    val broadcast: Boolean? = null,
    val scheduledAt: Long? = null,
    val createdAt: Long,
    val removedAt: Long? = null,
    val isPrivate: Boolean = true
) {
    /**
     * Each constant is read and written by its lowercase SerialName, so renaming a constant leaves
     * the wire format unchanged.
     */
    @Serializable
    enum class State {
        @SerialName("draft")
        Draft,

        @SerialName("scheduled")
        Scheduled,

        @SerialName("sending")
        Sending,

        @SerialName("sent")
        Sent,
    }
}
