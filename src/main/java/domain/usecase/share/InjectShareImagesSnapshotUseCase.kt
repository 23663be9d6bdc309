/*
 * Uploads shared images and attaches the results to the chat's draft input snapshot. Each file
 * becomes an image LocalAttachment, and all uploads run concurrently. The snapshot id is built
 * from channel, chat and chat type with no chat log, and it selects the draft. A draft with a
 * non-private text gets the attachments appended; otherwise fresh status and text entries are
 * created.
 */
package domain.usecase.share

import com.dordavel.channel.desk.android.model.etc.FileDetail
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import repository.AttachmentRepository
import repository.MobiusSnapshotRepository

/**
 * 공유된 이미지를 업로드하여 MobiusInputSnapshot 으로 주입하는 UseCase.
 *
 * 업로드에 실패한 이미지는 FileUploadError 상태로 주입한다.
 */
class InjectShareImagesSnapshotUseCase(
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository,
    private val attachmentRepository2: AttachmentRepository
) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        shareFileDetails: List<FileDetail>
    ) = coroutineScope {
        // A missing file size becomes 0, so two shared files with sizes 1024 and null yield
        // attachments of 1024 and 0 bytes.
        val localAttachments = shareFileDetails.map { fileDetail ->
            LocalAttachment(
                name = fileDetail.name,
                size = fileDetail.size ?: DEFAULT_FILE_SIZE,
                type = FileType.Image,
                uriString = fileDetail.uri.toString(),
            )
        }

        // 각 이미지를 동시에 업로드하고, 실패한 이미지는 FileUploadError 상태로 남긴다.
        val fileSentAttachments = localAttachments.map { localAttachment ->
            async {
                // A thrown exception and a null result from sendAttachment both fall back to the
                // local attachment, so the output list keeps one entry per input file, in the same
                // order.
                runCatching {
                    attachmentRepository2.sendAttachment(
                        channelId = channelId,
                        chatType = chatType,
                        chatId = chatId,
                        rootMessageId = null,
                        localAttachment = localAttachment
                    )
                }.getOrNull() ?: localAttachment.copy(state = AttachmentState.FileUploadError)
            }
        }.awaitAll()

        val mobiusInputSnapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = null
        )

        // Only the first non-private text of the snapshot is reused; a missing snapshot, or one
        // holding only private texts, leads to the else branch.
        val existingTextInput = mobiusInputSnapshotRepository.getSnapshot(
            id = mobiusInputSnapshotId
        )?.texts?.firstOrNull { !it.isPrivate }

        if (existingTextInput != null) {
            // Existing attachments stay first and the new ones follow, so two stored plus three
            // shared gives five; the text's other fields are kept.
            mobiusInputSnapshotRepository.saveTextInput(
                snapshot = existingTextInput.copy(
                    attachments = existingTextInput.attachments + fileSentAttachments,
                )
            )
        } else {
            // The status entry is written before the text entry and marks the new draft as not
            // in command mode and not private.
            mobiusInputSnapshotRepository.saveStatusSnapshot(
                snapshot = MobiusStatusSnapshot(
                    id = mobiusInputSnapshotId,
                    isLatestCommand = false,
                    isLatestPrivate = false
                )
            )
            // 업로드 결과를 첨부한 새 텍스트 인풋을 저장한다.
            mobiusInputSnapshotRepository.saveTextInput(
                MobiusInputSnapshot.Text(
                    mobiusInputSnapshotId,
                    false,
                    EMPTY_BLOCK_TEXT,
                    fileSentAttachments,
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

    private companion object {
        private const val DEFAULT_FILE_SIZE = 0L
        private const val EMPTY_BLOCK_TEXT: String = "[]"
    }
}
