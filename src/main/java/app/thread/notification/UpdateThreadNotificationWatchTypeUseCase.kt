/*
 * Sets the watch type of a thread session through the session repository and reports only whether
 * it finished or failed.
 */
package app.thread.notification

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ThreadSessionRepository

class UpdateThreadNotificationWatchTypeUseCase(
    private val threadSessionRepository: ThreadSessionRepository
) {

    fun updateThreadNotificationWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType
    ): Completable {
        // The suspending repository call runs inside rxSingle, and ignoreElement drops its result
        // so that callers see a Completable.
        return rxSingle {
            threadSessionRepository.setWatchType(channelId, chatType, chatId, rootMessageId, watchType)
        }.ignoreElement()
    }
}
