/*
 * Shared identity of message pushes; key strings built from it separate chat threads, while
 * groupKey groups every notification of one channel.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatType

sealed interface MessagePush : Push {

    val channelId: String
    val chatType: ChatType
    val chatId: String
    /**
     * When null, this appears as the text null inside key.
     */
    val rootMessageId: String?

    val key
        get() = "MessagePushKey:$channelId:$chatType:$chatId:$rootMessageId"
    val groupKey
        get() = "MessagePushGroupKey:$channelId"
}
