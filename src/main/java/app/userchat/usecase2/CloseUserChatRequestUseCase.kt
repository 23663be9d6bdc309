/*
 * Archives a user chat through the repository, then logs a UserChatClose analytics event
 * describing its previous state, medium and trigger.
 */
package app.userchat.usecase2

import com.dordavel.channel.desk.android.util.mixpanel.UserChatClose
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import repository.UserChatRepository
import tracking.TriggeredFrom

class CloseUserChatRequestUseCase(
    private val userChatRepository: UserChatRepository,
) {
    suspend fun close(
        channelId: String,
        userChatId: String,
        previousState: String,
        mediumId: String,
        mediumType: String,
        mediumSenderName: String,
        triggeredFrom: TriggeredFrom
    ) {
        // This runs before logging, so a failed archive throws out of close and no event is
        // recorded.
        userChatRepository.archiveUserChat(channelId, userChatId)
        logMixpanel(UserChatClose(userChatId, previousState, mediumId, mediumType, mediumSenderName, triggeredFrom.key))
    }
}
