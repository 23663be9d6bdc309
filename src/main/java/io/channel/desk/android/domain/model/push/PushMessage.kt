/*
 * Holds the data of a chat-message push and exposes the chat location through the MessagePush
 * interface. It derives whether a reply is possible and a single key for the sender.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * It is serialized with the type name "pushMessage". A missing sound becomes null. The sender id
 * and type are private and only readable through senderKey.
 */
@Serializable
@SerialName("pushMessage")
@JsonClassDiscriminator("pushType")
data class PushMessage(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val rootMessageId: String?,
    private val senderId: String,
    private val senderType: PersonType,
    val channelName: String,
    val chatName: String?,
    val senderName: String,
    val messageId: String,
    val title: String,
    val message: String,
    val category: String,
    val avatarUrl: String,
    val url: String,
    val unread: Int,
    val alert: Int,
    val sound: ChatAlertSound? = null,
    val plainText: String,
    val createdAt: Long,
) : MessagePush {

    /**
     * The match is exact and case-sensitive. Any other category, including "Message", gives false.
     */
    val canReply: Boolean
        get() = "message" == this@PushMessage.category

    /**
     * For senderId "42", this is "42:" followed by senderType's string form.
     */
    val senderKey: String
        get() = "${this@PushMessage.senderId}:${this@PushMessage.senderType}"
}
