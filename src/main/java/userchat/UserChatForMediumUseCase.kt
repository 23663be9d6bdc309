/*
 * Passes the channel, user and medium details unchanged to the repository to create a user chat
 * from that medium, and returns whatever the repository gives back.
 */
package userchat

import repository.UserChatRepository

class UserChatForMediumUseCase(
    private val userChatRepository: UserChatRepository
) {
    suspend fun fetchByMedium(
        channelId: String,
        userId: String,
        mediumId: String,
        mediumTopicKey: String,
        mediumTopicLabels: List<String>,
        mediumProfile: Map<String, String>
    ) = userChatRepository.createUserChatFromMedium(
        channelId,
        userId,
        mediumId,
        mediumTopicKey,
        mediumTopicLabels,
        mediumProfile
    )
}
