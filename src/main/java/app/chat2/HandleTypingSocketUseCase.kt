package app.chat2

import com.dordavel.channel.desk.android.model.event.TypingSocketData
import log.content.TypingMessageItem
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.BotRepository
import repository.ChatStateRepository
import repository.ManagerRepository
import repository.UserRepository
import app.util2.TimeUtils2

/**
 * Turns the shared socket event stream into typing indicators for a single chat, adding to each
 * typist an avatar URL looked up from the user, manager or bot repository.
 */
class HandleTypingSocketUseCase(
    private val socketRepository: ChatStateRepository,
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
    private val botRepository: BotRepository,
) {

    /**
     * Runs the lookup on the IO dispatcher and picks the repository by person type; a missing
     * person, an unknown type or any thrown error gives null, so a failed lookup never ends the
     * typing flow.
     */
    private suspend fun getAvatarUrl(
        personType: PersonType,
        personId: String,
    ): String? {
        return try {
            withContext(Dispatchers.IO) {
                when (personType) {
                    PersonType.User -> userRepository.getUserById(personId)?.avatarUrl
                    PersonType.Manager -> managerRepository.fetchManager(personId)?.avatarUrl
                    PersonType.Bot -> botRepository.getBot(personId)?.avatarUrl
                    PersonType._Unknown -> null
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller can still be cancelled, rather than being
            // swallowed by the catch-all below.
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Keeps only events whose chat type and chat id both match, and drops the given manager's own
     * typing events.
     */
    suspend operator fun invoke(
        chatType: ChatType,
        chatId: String,
        managerId: String,
    ): Flow<TypingMessageItem> {
        return channelFlow {
            // Holds the current typists by typing.key, and each entry owns the timer job that will
            // expire it.
            val typings = HashMap<String, TypingMetadata>()

            socketRepository.observeEvents()
                .filterIsInstance<TypingSocketData>()
                .map { it.typing }
                .filter { typing ->
                    typing.chatType == chatType && typing.chatId == chatId
                }
                .filter { typing ->
                    typing.personType != PersonType.Manager || typing.personId != managerId
                }
                .collect { typing ->
                    when (typing.action) {
                        "start" -> {
                            // A repeated start restarts the timer but keeps the earlier avatar and
                            // start time. For example, starts at 0 s and 10 s give one entry that
                            // expires at 25 s and still has startAt 0 s, with no second avatar
                            // lookup.
                            val previousTyping = typings.remove(typing.key)
                            previousTyping?.job?.cancel()
                            val nextAvatarUrl = previousTyping?.avatarUrl
                                ?: getAvatarUrl(typing.personType, typing.personId)
                            val nextStartAt = previousTyping?.startAt ?: TimeUtils2.now()
                            // Drops the typing entry when no further event arrives in time
                            val job = launch {
                                delay(15_000)
                                typings.remove(typing.key)
                                emitMetadata(typings)
                            }
                            typings[typing.key] = TypingMetadata(
                                avatarUrl = nextAvatarUrl,
                                startAt = nextStartAt,
                                job = job,
                            )
                        }

                        "stop" -> {
                            // A stop cancels the pending timer; a stop for an unknown key changes
                            // nothing.
                            typings.remove(typing.key)?.job?.cancel()
                        }
                    }
                    // Runs after every event that passes the filters, even one whose action is
                    // neither start nor stop.
                    emitMetadata(typings)
                }
        }
    }
}
