/*
 * Submits an edit of an existing message to the chat message repository, carrying the new body,
 * optional IR node, attachments and buttons; the call is not suspending.
 */
package app.messages

import okhttp3.RequestBody

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.ir.node.IrNode

import repository.PendingMessageRepository as ChatMessageRepository

class EditMessageUseCase(private val chatMessageRepository: ChatMessageRepository) {
    fun editMessage(
        chatKey: String,
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        body: RequestBody,
        editedIrNode: IrNode?,
        editedFiles: List<RemoteAttachment>,
        editedButtons: List<Button>
    ) {
        // chatType goes through toUrl so the repository receives its URL form, while every other
        // argument, including a null editedIrNode, passes through as given.
        chatMessageRepository.updateMessage(chatKey, channelId, chatType.toUrl(), chatId, messageId, body, editedIrNode, editedFiles, editedButtons)
    }
}
