/*
 * Changes the watch type of one chat session by delegating to the session repository, wrapped as
 * an Rx Completable.
 */
package app.chat.notification

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ChatSessionRepository

class UpdateChatNotificationWatchTypeUseCase(
    private val chatSessionRepository: ChatSessionRepository,
) {
    operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        watchType: WatchType,
    ): Completable = rxCompletable {
        // rxCompletable runs this suspend call only once the Completable is subscribed, and any
        // exception it throws is delivered as onError.
        chatSessionRepository.updateWatchType(channelId, chatType, chatId, watchType)
    }
}
