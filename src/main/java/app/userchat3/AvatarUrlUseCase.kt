/*
 * Narrows the repository's event stream to user socket updates for one channel-and-user pair and
 * maps each update to its avatar URL, which may be null.
 */
package app.userchat3

import com.dordavel.channel.desk.android.model.event.UserSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

/**
 * Emits only when a matching event arrives, and repeats equal URLs because nothing removes
 * duplicates.
 */
class AvatarUrlUseCase(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * Stream emitting the current avatar URL for user in channel
     */
    fun observeAvatarUrl(channelId: String, userId: String): Flow<String?> =
        socketRepository
            .observeEvents()
            .filterIsInstance<UserSocketData>()
            .filter { it.user.channelId == channelId && it.user.id == userId }
            .map { it.user.avatarUrl }
}
