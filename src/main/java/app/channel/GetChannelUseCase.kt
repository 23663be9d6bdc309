/*
 * Resolves a channel by id through the repository, making a second call only when the first yields
 * null.
 */
package app.channel

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class GetChannelUseCase(
    private val channelRepository: ChannelRepository
) {
    /**
     * Stored channel first, then falls back to fetching it
     */
    suspend operator fun invoke(channelId: String): Channel {
      // fetchChannel runs only when getChannel2 returns null, and the channel field of its result
      // is returned.
      return channelRepository.getChannel(channelId)
          ?: channelRepository.fetchChannel(channelId).channel
    }
}
