/*
 * Serializable message payload with a nullable list of references, so a null list and an empty
 * list stay distinct.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageAlf(
    val references: List<MessageAlfReference>?
)
