/*
 * Requests the channels the account belongs to, for the main screen's side drawer; a response
 * without a list counts as none.
 */
package app.usecase

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class GetChannelsRequestUseCase(private val channelRepository: ChannelRepository) {

    suspend operator fun invoke(): List<Channel> = channelRepository.getChannels().channels.orEmpty()
}
