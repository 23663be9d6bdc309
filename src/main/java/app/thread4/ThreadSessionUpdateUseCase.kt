/*
 * Turns thread-session socket events into ThreadSessionUpdateResult values. observeSessionUpdates
 * keeps only ThreadSessionSocketData from the repository's event flow and maps each event by its
 * message action. Create and update both mean joined, with the session attached, and delete means
 * not joined, with no session.
 */
package app.thread4

import app.thread5.ThreadSessionUpdateResult
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ThreadSessionSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class ThreadSessionUpdateUseCase(
    private val socketRepository: ChatStateRepository,
) {
    fun observeSessionUpdates(): Flow<ThreadSessionUpdateResult> =
        socketRepository
            .observeEvents()
            .filterIsInstance<ThreadSessionSocketData>()
            .map { threadSessionSocketData ->
                when (threadSessionSocketData.messageAction) {
                    // The thread id falls back to the session's own id when threadId is null. All
                    // three branches use the same rule.
                    MessageAction.Create -> ThreadSessionUpdateResult(
                        threadSessionSocketData.threadSession.threadId ?: threadSessionSocketData.threadSession.id,
                        isJoined = true,
                        threadSession = threadSessionSocketData.threadSession
                    )
                    MessageAction.Update -> ThreadSessionUpdateResult(
                        threadSessionSocketData.threadSession.threadId ?: threadSessionSocketData.threadSession.id,
                        isJoined = true,
                        threadSession = threadSessionSocketData.threadSession
                    )
                    // A delete sends a null session, so consumers see the thread as left rather
                    // than as having an updated session.
                    MessageAction.Delete -> ThreadSessionUpdateResult(
                        threadSessionSocketData.threadSession.threadId ?: threadSessionSocketData.threadSession.id,
                        isJoined = false,
                        threadSession = null
                    )
                }
            }
}
