/*
 * Identifies one chat for chat-state lookups, exposing the manager id and a derived key.
 */
package app.group

import app.chat.state.ChatMetadata
import app.chat.state.GetDraroBexFlowUseCase
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

class ChatKey(
    override val channelId: String,
    private val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val messageId: String?
) : ChatMetadata {
    override fun managerId(): String = myManagerId
    /**
     * The key is built once from "channelId-type-chatId", using "_Unknown" when the type has no
     * serial name, then passed through createKey.
     */
    private val uniqueKey =
    GetDraroBexFlowUseCase.createKey(channelId + "-${chatType.serialNameOrNull ?: "_Unknown"}-" + chatId)
    override fun chatKey(): String = uniqueKey
}
