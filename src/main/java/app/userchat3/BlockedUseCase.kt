/*
 * Turns user socket events for one channel and user into a stream of that user's blocked flag.
 */
package app.userchat3

import com.dordavel.channel.desk.android.model.event.UserSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class BlockedUseCase(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * Events for other channels or users are dropped, and a null flag passes through unchanged.
     */
    fun observeBlocked(channelId: String, userId: String): Flow<Boolean?> =
        socketRepository.observeEvents()
            .filterIsInstance<UserSocketData>()
            .filter { it.user.channelId == channelId && it.user.id == userId }
            .map { it.user.blocked }
}
