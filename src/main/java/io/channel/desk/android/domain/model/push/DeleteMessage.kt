/*
 * Push for a deleted message, chosen when pushType reads deleteMessage; only rootMessageId may be
 * null, and every field must be present or decoding fails.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("deleteMessage")
@JsonClassDiscriminator("pushType")
data class DeleteMessage(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val rootMessageId: String?,
    val alert: Int,
    val unread: Int,
    val messageId: String,
    val createdAt: Long,
) : MessagePush
