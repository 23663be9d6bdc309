/*
 * Immutable serializable record of a thread, tied to its containing chat by type and id; duration
 * is nullable while completion is a required flag.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as keys, so renaming a property changes the
 * serialized form.
 */
@Serializable
data class
/**
 * Equality and copy cover all five properties.
 */
MessageAlfThread(
    /** Thread ID. */
    val id: String,
    /** The chat type that contains the thread. */
    val chatType: ChatType,
    /** The chat ID that contains the thread. */
    val chatId: String,
    /** Amount of time the thread took to complete */
    val duration: Long?,
    /** Whether the thread is completed */
    val completed: Boolean,
)
