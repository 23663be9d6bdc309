/*
 * Turns a replied-to root message into the summary shown with a reply. The branches are checked in
 * order: removed messages first, then raw text, then attachments, then text derived from the
 * message content.
 */
package app.chat.messages

import com.dordavel.channel.desk.android.model.api.messageContentText
import io.channel.desk.android.domain.model.Message

interface RootMessageInfo {
    val rootMessageId: String

    companion object {

        fun create(rootMessage: Message): RootMessageInfo {
            val files = rootMessage.files

            // Removal is checked first, so a removed message that still has text or files is
            // always shown as removed.
            return when {
                rootMessage.removed -> RemovedMessageInfo(
                    removedUserMessageByManager = rootMessage.removedUserMessageByManager,
                    removedByNonWriter = rootMessage.removedByNonWriter,
                    rootMessageId = rootMessage.id
                )
                // A non-null rawText is enough to take this branch, even if it is empty.
                rootMessage.rawText != null -> MessageReplyContentTextData(
                    rootMessageId = rootMessage.id,
                    rootMessageText = rootMessage.rawText ?: ""
                )
                // Only the first file's name is kept, and a null name becomes "". For example,
                // three files give the first file's name with a count of 3.
                !files.isNullOrEmpty() -> MessageReplyContentFileData(
                    rootMessageId = rootMessage.id,
                    filename = files.first().name ?: "",
                    fileCount = files.size
                )
                else -> MessageReplyContentTextData(
                    rootMessageId = rootMessage.id,
                    rootMessageText = rootMessage.messageContentText
                )
            }
        }
    }
}
