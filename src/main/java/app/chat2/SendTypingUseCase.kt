/*
 * Throttles and debounces the typing indicators sent as a manager through the chat state
 * repository. Each typing call restarts a 15-second timer that ends in a "stop" event, and sends
 * "start" at most once per second. A non-typing call cancels the timer, resets the throttle and
 * sends "stop" at once. The pending job and the last send time are instance state shared across
 * calls.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.etc.Typing
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.TimeUtils2
import repository.ChatStateRepository
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds

class SendTypingUseCase(
    private val socketRepository: ChatStateRepository
) {
    private var lastTypingSentAt = 0L
    private var typingJob: Job? = null

    suspend operator fun invoke(
        channelId: String,
        personId: String,
        chatType: ChatType,
        chatId: String,
        isTyping: Boolean,
        isInternal: Boolean
    ) {
        if (isTyping) {
            // Cancelling the earlier timer leaves only one pending stop.
            typingJob?.cancel()
            // Sends a stop event if no further typing arrives within 15 seconds.
            typingJob = CoroutineScope(coroutineContext).launch {
                delay(15.seconds)
                socketRepository.setTyping(
                    channelId = channelId,
                    typing = Typing("stop", chatType, chatId, PersonType.Manager, personId, isInternal)
                )
            }
            val currentTimeMillis = TimeUtils2.getNowMillis()
            // For example, with a last send at 1000 ms, a call at 1800 ms is skipped because 800
            // is not over 1000, while a call at 2100 ms sends.
            if (currentTimeMillis - lastTypingSentAt > 1.seconds.inWholeMilliseconds) {
                lastTypingSentAt = TimeUtils2.getNowMillis()
                socketRepository.setTyping(
                    channelId = channelId,
                    typing = Typing("start", chatType, chatId, PersonType.Manager, personId, isInternal)
                )
            }
        } else {
            typingJob?.cancel()
            // Resetting to zero lets the next typing call send "start" right away.
            lastTypingSentAt = 0L
            socketRepository.setTyping(
                channelId = channelId,
                typing = Typing("stop", chatType, chatId, PersonType.Manager, personId, isInternal)
            )
        }
    }
}
