/*
 * Updates a user chat's tags through the repository, then logs a UserChatClose analytics event
 * carrying the previous state, medium details and trigger key.
 */
package app.userchat.usecase2

import com.dordavel.channel.desk.android.util.mixpanel.UserChatClose
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import repository.UserChatRepository
import tracking.TriggeredFrom

class CloseAndRequestPostConversationUserChatUseCase(
    private val userChatRepository: UserChatRepository,
) {
    suspend fun closeAndRequest(
        channelId: String,
        userChatId: String,
        chatTags: List<String>,
        previousState: String,
        mediumId: String?,
        mediumType: String?,
        mediumSenderName: String?,
        triggeredFrom: TriggeredFrom,
    ) {
        // The tags are written first, so if this suspend call throws, the close event is never
        // logged.
        userChatRepository.updateChatTags(channelId, userChatId, chatTags)
        logMixpanel(UserChatClose(userChatId, previousState, mediumId, mediumType, mediumSenderName, triggeredFrom.key))
    }
}
