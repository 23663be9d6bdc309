/*
 * Holds one reply push decoded by kotlinx.serialization when its "pushType" field reads
 * "pushVelviFenReplyMessage"; only sound may be omitted, defaulting to null.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("pushVelviFenReplyMessage")
@JsonClassDiscriminator("pushType")
data class VelviFenPushMessage(
    val channelId: String,
    val chatId: String,
    val channelName: String,
    val chatName: String?,
    val senderName: String,
    val messageId: String,
    val title: String,
    val message: String,
    val avatarUrl: String,
    val sound: ChatAlertSound? = null,
    val plainText: String,
    val createdAt: Long
) : Push {
    val groupKey: String get() = createGroupKey(channelId)
    val key: String get() = createKey(channelId, chatId)

    /**
     * Callers can rebuild the same keys without an instance: channelId "c1" and chatId "x" give
     * key "VelviFenReply:c1:x" under group "VelviFenPushGroupKey:c1", so every chat in a channel
     * shares one group.
     */
    companion object {
        fun createGroupKey(channelId: String) = "VelviFenPushGroupKey:$channelId"
        fun createKey(channelId: String, chatId: String) = "VelviFenReply:$channelId:$chatId"
    }
}
