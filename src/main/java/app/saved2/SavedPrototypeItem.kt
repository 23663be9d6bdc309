package app.saved2

import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.enumerate.ChatType
import log.content.ChatMessageItem as ChatMessageItem2

/**
 * Saved 항목의 원본 데이터.
 */
data class SavedPrototypeItem(
    val uuid: String,
    val chatType: ChatType?,
    val chatId: String?,
    val chatProfileItem: ChatProfileItem?,
    val messageId: String?,
    val chatMessageItem: ChatMessageItem2?,
    val indexedMessage: IndexedMessage,
)
