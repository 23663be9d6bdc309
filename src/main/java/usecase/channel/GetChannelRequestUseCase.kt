/*
 * Requests a channel by id with fetchChannel and unwraps the response's channel property, which
 * may be null.
 */
package usecase.channel

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class GetChannelRequestUseCase(
    private val channelRepository: ChannelRepository
) {

    suspend operator fun invoke(channelId: String): Channel? =
        channelRepository.fetchChannel(channelId).channel
}
