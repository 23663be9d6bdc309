/*
 * Narrows the repository's shared socket event stream to thread session updates for one thread
 * owned by one manager. Each event passes a type filter, then one combined predicate, and is then
 * unwrapped to its ThreadSession.
 */
package app.thread3

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ThreadSessionSocketData
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ThreadSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

/**
 * Emits the [ThreadSession] of non-delete thread session socket events that belong
 * to the given chat and thread and are owned by the given manager.
 */
class MyThreadSessionUpsertFlow(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * Every action except Delete passes, so collectors receive upserts only, and deletions are
     * dropped silently.
     */
    fun observeMyThreadSession(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        threadId: String,
        myManagerId: String,
    ): Flow<ThreadSession> =
        socketRepository
            .observeEvents()
            .filterIsInstance<ThreadSessionSocketData>()
            .filter {
                // All four checks must hold; the owner type is PersonType.Manager's serial name,
                // or the literal "_Unknown" when serialNameOrNull returns null.
                it.messageAction != MessageAction.Delete &&
                    it.threadSession.`is`(channelId, chatType, chatId) &&
                    it.threadSession.threadId == threadId &&
                    it.threadSession.isOwnedBy(PersonType.Manager.serialNameOrNull() ?: "_Unknown", myManagerId)
            }
            .map { it.threadSession }
}
