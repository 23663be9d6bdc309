/*
 * Fetches one user chat for the snooze screen, as a Maybe that the screen subscribes to.
 */
package app.snooze

import io.channel.desk.android.domain.model.UserChat
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import repository.UserChatRepository

class GetUserChatRequestUseCase(
    private val userChatRepository: UserChatRepository,
) {
    fun execute(channelId: String, chatId: String): Maybe<UserChat> = rxMaybe {
        userChatRepository.getUserChat(channelId, chatId)
    }
}
