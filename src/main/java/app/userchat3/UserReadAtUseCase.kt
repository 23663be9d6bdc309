/*
 * Turns the repository's shared event stream into one user's read-at timestamps for one chat. Only
 * chat-session updates whose session matches the channel, chat type and chat id, and is owned by
 * that user, are kept. Each match is then reduced to its readAt value. No state is kept between
 * calls, and each call builds its own pipeline over observeEvents().
 */
package app.userchat3

import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

/**
 * UseCase for observing US (User) readAt updates in a chat session
 */
public class UserReadAtUseCase(
    private val socketRepository: ChatStateRepository,
) {

    /**
     * Observe US (User) readAt updates for the current chat session
     *
     * @param channelId Channel ID
     * @param chatType Chat type
     * @param chatId Chat ID
     * @param userId USER ID to observe
     * @return Flow of readAt timestamps
     */
    public fun observeReadAt(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        userId: String,
    ): Flow<Long?> {
        // Equal readAt values in a row are dropped. Conflate then keeps only the newest value when
        // the collector is slow, so intermediate timestamps can be skipped. If the user person
        // type has no serial name, the owner type falls back to "_Unknown".
        return socketRepository.observeEvents()
            .filterIsInstance<ChatSessionBus>()
            .map { it.chatSession }
            .filter { chatSession ->
                // Filter: Session belongs to current chat's Channel AND User
                chatSession.`is`(channelId, chatType, chatId) &&
                        chatSession.isOwnedBy(PersonType.User.serialNameOrNull() ?: "_Unknown", userId)
            }
            .map { it.readAt }
            .distinctUntilChanged()
            .conflate()
    }
}
