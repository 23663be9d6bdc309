/*
 * Serializable model of a direct chat among managers in a channel; it implements Chat by reusing
 * its own id as the chat id and always reporting the DirectChat type.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

/**
 * チャンネル内におけるダイレクトチャット
 * @property id チャットID
 * @property managerIds チャットに参加しているマネージャーのID
 */
@Serializable
data class DirectChat(
    override var id: String,
    override var channelId: String,
    override var updatedAt: Long? = null,
    var createdAt: Long? = null,
    override var description: String? = null,
    override var managerIds: List<String> = emptyList(),
    override val liveMeetId: String? = null,
) : Chat {
    override val chatId: String get() = id
    override val chatType: ChatType get() = ChatType.DirectChat

    /**
     * 自分自身のダイレクトチャットかどうか
     */
    fun isMine(): Boolean {
        // Exactly one id in managerIds, e.g. ["m1"], returns true; an empty list returns false.
        return managerIds.size == 1
    }

    /**
     * 1:1のダイレクトチャットかどうか
     */
    fun isOneByOneChat(): Boolean {
        // A size of two gives true; three or more managers make both this and isMine false.
        return managerIds.size == 2
    }
}
