/*
 * Uploads chat attachments one at a time from a shared queue and reports progress, per-file
 * results and per-chat completion on one event flow. sendAttachments adds items and, when no
 * upload is running, drains the queue in the caller's coroutine through dequeueAttachment. That
 * loop tracks each upload's child job in currentJob so deleteAttachment and clearAttachments can
 * cancel it. Each finished upload writes its remote or failed attachment into the input snapshot
 * for its channel, chat, chat type and root message. Manager uploads and progress-free sends skip
 * the queue.
 */
package wr

import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.channel.remote.AttachmentDataSource
import repository.AttachmentUploadState
import repository.MobiusSnapshotRepository
import repository.AppPreferences
import repository.AttachmentRepository
import repository.UploadProcessItem
import repository.UploadingProcessJob

internal class AttachmentRepositoryImpl constructor(
    private val preferenceRepository: AppPreferences,
    private val snapshotRepository: MobiusSnapshotRepository,
    private val remoteAttachmentDataSource: AttachmentDataSource,
) : AttachmentRepository {

    private val uploadQueue = ConcurrentLinkedQueue<UploadProcessItem>()
    private val mutableEvents = MutableSharedFlow<AttachmentUploadState>()
    private val events: SharedFlow<AttachmentUploadState> = mutableEvents.asSharedFlow()
    private val mutex = Mutex()

    private val draining = AtomicBoolean(false)

    /**
     * Non-null only while dequeueAttachment is draining; sendAttachments uses the draining flag,
     * not this field, to decide whether to start a new drain loop.
     */
    private var currentJob: UploadingProcessJob? = null

    private fun cancelIfCurrent(attachmentId: String) {
        if (currentJob?.uploadProcess?.attachment?.id == attachmentId) {
            cancelCurrentJob()
        }
    }

    private fun cancelCurrentJob() {
        currentJob?.cancel()
        currentJob = null
    }

    /**
     * Each item is launched as a child job and joined before the next poll, so cancelling that
     * child ends only the current item (uploadSuccess stays false) and the loop carries on.
     */
    private suspend fun dequeueAttachment() {
        coroutineScope {
            while (true) {
                if (uploadQueue.isEmpty()) {
                    cancelCurrentJob()
                    return@coroutineScope
                }
                // Another caller may empty the queue between the check and the poll; a null result
                // loops back to the empty check.
                val uploadProcess = uploadQueue.poll() ?: continue

                var uploadSuccess = false
                val job = launch {
                    uploadSuccess = upload(uploadProcess)
                }
                currentJob = UploadingProcessJob(uploadProcess, job)
                currentJob?.join()

                // The chat is only reported as completed once none of its attachments are still queued
                if (uploadQueue.any { it.chatId == uploadProcess.chatId }) {
                    continue
                }
                // Example: a chat queues A and B; after A, B is still queued so nothing is
                // emitted; after B, Completed is emitted only if B succeeded, whatever A's result
                // was.
                if (uploadSuccess) {
                    mutableEvents.emit(AttachmentUploadState.Completed(uploadProcess.chatId))
                }
            }
        }
    }

    private fun matchesAttachmentId(attachmentId: String, item: UploadProcessItem): Boolean =
        item.attachment.id == attachmentId

    private suspend fun upload(uploadProcess: UploadProcessItem): Boolean {
        val channelId = uploadProcess.channelId
        val chatType = uploadProcess.chatType
        val chatId = uploadProcess.chatId
        val localFile = uploadProcess.attachment
        val attachmentId = localFile.id
        // Built from the same four values that identify the chat input, so the result replaces the
        // local attachment in that input's snapshot.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = uploadProcess.rootMessageId,
        )
        // Cancellation is propagated; any other failure is turned into an error state
        val uploadResult = try {
            // Progress is read as a percentage: 50 is emitted as 0.5F in the Uploading event.
            Result.success(
                remoteAttachmentDataSource.uploadChatAttachment(
                    channelId = channelId,
                    chatType = chatType,
                    chatId = chatId,
                    localAttachment = localFile,
                    imageQuality = preferenceRepository.getImageQuality(),
                ) { progress ->
                    mutableEvents.emit(
                        AttachmentUploadState.Uploading(chatId, attachmentId, (progress.toFloat() / 100F))
                    )
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (uploadResult.isSuccess) {
            val remoteAttachment = uploadResult.getOrThrow()
            snapshotRepository.replaceAttachmentInSnapshot(snapshotId, attachmentId, remoteAttachment)
            mutableEvents.emit(AttachmentUploadState.Uploaded(chatId, attachmentId, remoteAttachment))
            return true
        } else {
            // The failed attachment keeps its local id and is marked FileUploadError, so the
            // snapshot and listeners can show it as failed in place.
            val localAttachment = localFile.copy(state = AttachmentState.FileUploadError)
            snapshotRepository.replaceAttachmentInSnapshot(snapshotId, attachmentId, localAttachment)
            mutableEvents.emit(AttachmentUploadState.Error(chatId, attachmentId, localAttachment))
            return false
        }
    }

    override suspend fun clearAttachments() {
        // Emptying the queue first means the drain loop finds nothing to poll when it resumes from
        // the cancelled join, and exits.
        uploadQueue.clear()
        cancelCurrentJob()
    }

    override suspend fun uploadAttachment(
        channelId: String,
        managerId: String,
        attachment: LocalAttachment,
        onProgress: (suspend (progress: Int) -> Unit)?
    ): RemoteAttachment {
        // The mutex runs manager uploads one at a time; queued chat uploads never take it.
        return mutex.withLock {
            remoteAttachmentDataSource.uploadManagerAttachment(
                channelId = channelId,
                managerId = managerId,
                localAttachment = attachment,
                imageQuality = preferenceRepository.getImageQuality(),
                onProgress = onProgress ?: {},
            )
        }
    }

    override suspend fun sendAttachments(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        localAttachments: List<LocalAttachment>
    ) {
        uploadQueue.addAll(
            localAttachments.map {
                UploadProcessItem(
                    channelId = channelId,
                    chatType = chatType,
                    chatId = chatId,
                    rootMessageId = rootMessageId,
                    attachment = it,
                )
            }
        )
        // If a drain is already running, the new items are picked up by that loop; otherwise this
        // call suspends until the whole queue, including other chats' items, is drained.
        while (uploadQueue.isNotEmpty() && draining.compareAndSet(false, true)) {
            try {
                dequeueAttachment()
            } finally {
                draining.set(false)
            }
        }
    }

    override suspend fun sendAttachment(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        localAttachment: LocalAttachment,
    ): RemoteAttachment {
        return remoteAttachmentDataSource.uploadChatAttachmentWithoutProgress(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            localAttachment = localAttachment,
            imageQuality = preferenceRepository.getImageQuality(),
        )
    }

    override fun observeAttachmentEvents(): SharedFlow<AttachmentUploadState> {
        return events
    }

    override suspend fun deleteAttachment(attachmentId: String) {
        // Queued copies are removed before cancelling, so the loop cannot poll the same id again
        // after the cancel.
        uploadQueue.removeIf { matchesAttachmentId(attachmentId, it) }
        cancelIfCurrent(attachmentId)
    }

    override fun hasAttachments(chatId: String): Boolean {
        val currentUploadingChatId = currentJob?.uploadProcess?.chatId
        // True while one of this chat's items is uploading or still waiting.
        return currentUploadingChatId == chatId || uploadQueue.any { it.chatId == chatId }
    }

    override fun getAttachmentIds(chatId: String): List<String> {
        // Lists only waiting items; unlike hasAttachments, the item currently uploading is left
        // out.
        return uploadQueue.filter { it.chatId == chatId }.map { it.attachment.id }
    }
}
