/*
 * Follows one channel by id as the repository stores it, for the main screen's side drawer.
 */
package app.usecase

import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.flow.Flow
import repository.ChannelRepository

class GetChannelFlowUseCase(private val channelRepository: ChannelRepository) {

    operator fun invoke(channelId: String): Flow<Channel> = channelRepository.observeChannel(channelId)
}
