/*
 * Fetches a channel's user chat panel configuration by passing the suspend call straight to
 * UserChatRepository and returning its response unchanged.
 */
package app.userchat.usecase2

import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import repository.UserChatRepository

class GetTorviLinConfigUseCase(
    private val userChatRepository: UserChatRepository,
) {

    suspend fun getTorviLinConfig(channelId: String): TorviLinConfigResponse? {
        return userChatRepository.getTorviLinConfig(channelId)
    }
}
