package app.saved2

import app.chat4.ChatProfileItem
import log.content.ChatMessageItem as ChatMessageItem2

/**
 * 대화 프로필과 메시지를 가진 Saved 항목.
 */
class SavedChatItem(
    uuid: String,
    indexedAt: Long,
    val chatProfileItem: ChatProfileItem,
    val chatMessageItem: ChatMessageItem2,
) : SavedItem(uuid, indexedAt)
