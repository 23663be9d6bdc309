/*
 * Follows my session in one thread: the session the thread loads with first, then each upsert of
 * it that the socket sends. A thread that has no thread id yet gives its loaded session only.
 */
package threadusecase

import app.thread3.MyThreadSessionUpsertFlow
import channel.thread.ThreadMetadata
import io.channel.desk.android.domain.model.ThreadSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import repository.ThreadRepository

class HandleMyThreadSessionUpsertUseCase(
    private val threadRepository: ThreadRepository,
    private val myThreadSessionUpsertFlow: MyThreadSessionUpsertFlow,
) {
    // No metadata gives a single null.
    fun sessionFlow(metadata: ThreadMetadata?): Flow<ThreadSession?> {
        if (metadata == null) return flowOf(null)
        return flow {
            val response = threadRepository.getThread(
                metadata.channelId,
                metadata.chatType,
                metadata.chatId,
                metadata.rootMessageId
            )
            emit(response.session)
            val threadId = response.message.thread?.id ?: return@flow
            emitAll(
                myThreadSessionUpsertFlow.observeMyThreadSession(
                    metadata.channelId,
                    metadata.chatType,
                    metadata.chatId,
                    threadId,
                    metadata.myManagerId
                )
            )
        }
    }
}
