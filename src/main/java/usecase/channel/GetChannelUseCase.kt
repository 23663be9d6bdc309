/*
 * Looks up one channel by id through the repository's getChannel2 and returns null when no channel
 * is found.
 */
package usecase.channel

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class GetChannelUseCase(
    private val channelRepository: ChannelRepository
) {

    suspend operator fun invoke(channelId: String): Channel? =
        channelRepository.getChannel(channelId)
}
