/*
 * View callbacks for retry, empty-state changes, and a chat delivered with its root message.
 */
package app.chat.listener

import base.BaseView2
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

interface ChatMessageListener : BaseView2 {
    fun onRetry()
    fun onEmptyStateChanged(isEmpty: Boolean)
    fun onChatMessage(chat: Chat?, rootMessage: Message?)
}
