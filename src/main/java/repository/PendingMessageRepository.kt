/*
 * Declares an in-memory queue of messages waiting to be sent, with a stream of ChatAction2 values
 * for its state. Items are added, read and removed one at a time. updateMessage takes chat and
 * message identifiers with the edited body, optional node, files and buttons.
 */
package repository

import log.content.SendingMessageItem
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.ir.node.IrNode
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody as MessageBody

interface PendingMessageRepository {
    fun getPendingStateStream(): Flow<ChatAction2>

    fun addItem(item: SendingMessageItem)
    fun getItems(): List<SendingMessageItem>
    fun removeItem(item: SendingMessageItem)
    fun updateMessage(
        chatKey: String,
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String,
        body: MessageBody,
        editedIrNode: IrNode?,
        editedFiles: List<RemoteAttachment>,
        editedButtons: List<Button>,
    )
}
