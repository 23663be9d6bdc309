/*
 * Pairs a tag key and channel, with a random UUID id by default.
 */
package io.channel.desk.android.domain.model

import java.util.UUID

data class ChatTagOpen(
    val key: String,
    val channelId: String,
    val id: String = UUID.randomUUID().toString(),
)
