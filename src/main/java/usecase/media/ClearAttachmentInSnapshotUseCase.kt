/*
 * Empties the attachment lists of one chat input snapshot while keeping the rest of each input.
 * The snapshot is looked up by an id built from the chat's coordinates, and each text input and
 * the optional email input is saved back with no attachments.
 */
package usecase.media

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import repository.MobiusSnapshotRepository

class ClearAttachmentInSnapshotUseCase(
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository
) {
    suspend fun clearAttachments(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?
    ) {
        // The id combines channel, chat type, chat and optional root message, so a thread with its
        // own root message has a separate snapshot.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = rootMessageId
        )
        // With no stored snapshot there is nothing to clear, so the method returns without saving.
        val snapshot = mobiusInputSnapshotRepository.getSnapshot(snapshotId) ?: return
        // copy keeps each text input's other fields and replaces only its attachments.
        snapshot.texts.forEach { text ->
            mobiusInputSnapshotRepository.saveTextInput(
                text.copy(attachments = emptyList())
            )
        }
        snapshot.email?.let { email ->
            mobiusInputSnapshotRepository.saveEmailInput(
                email.copy(attachments = emptyList())
            )
        }
    }
}
