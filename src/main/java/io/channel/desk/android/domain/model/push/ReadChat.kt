/*
 * Push decoded when pushType equals readChat, carrying alert and unread counts; as a MessagePush
 * it yields the same key as other pushes for its chat thread.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("readChat")
data class ReadChat(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val rootMessageId: String?,
    val alert: Int,
    val unread: Int,
): MessagePush
