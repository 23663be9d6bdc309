/*
 * Puts shared message text into the chat's draft input snapshot, using the same id scheme as the
 * image-sharing use case. An existing non-private text entry gets its text replaced. Otherwise a
 * status entry is saved first, then a new text entry holding the message.
 */
package domain.usecase.share

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import repository.MobiusSnapshotRepository

class InjectShareMessageSnapshotUseCase(
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository
) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        blockText: String
    ) {
        val mobiusInputSnapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = null
        )

        val existingTextInput = mobiusInputSnapshotRepository.getSnapshot(
            id = mobiusInputSnapshotId
        )?.texts?.firstOrNull { !it.isPrivate }

        if (existingTextInput != null) {
            // Only the text changes; attachments already on the draft, such as shared images, are
            // kept.
            mobiusInputSnapshotRepository.saveTextInput(
                snapshot = existingTextInput.copy(blocks = blockText)
            )
        } else {
            mobiusInputSnapshotRepository.saveStatusSnapshot(
                snapshot = MobiusStatusSnapshot(
                    id = mobiusInputSnapshotId,
                    isLatestCommand = false,
                    isLatestPrivate = false
                )
            )

            // Apart from the id and blockText, every argument is an empty list, null or false, so
            // the new draft holds nothing but the message.
            mobiusInputSnapshotRepository.saveTextInput(
                snapshot = MobiusInputSnapshot.Text(
                    mobiusInputSnapshotId,
                    false,
                    blockText,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    null,
                    emptyList(),
                    null,
                    false,
                    false,
                )
            )
        }
    }
}
