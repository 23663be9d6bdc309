/*
 * Asks the channel repository for a channel's FrontAlfRunMode and returns it unchanged, suspending
 * until it answers.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.response.FrontAlfRunMode
import repository.ChannelRepository

class GetRunModeUseCase(
    private val channelRepository: ChannelRepository
) {
    suspend operator fun invoke(channelId: String): FrontAlfRunMode? {
        return channelRepository.getFrontAlfRunMode(channelId)
    }
}
