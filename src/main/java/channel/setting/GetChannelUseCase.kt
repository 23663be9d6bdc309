/*
 * Returns the repository's observation of one channel, passed through b, for a given channel id.
 */
package channel.setting

import io.channel.desk.android.domain.model.Channel
import iv0.h_2
import repository.ChannelRepository
import s01.b

class GetChannelUseCase(
  private val channelRepository: ChannelRepository
) {
  fun getChannel(channelId: String): h_2<Channel> =
    channelRepository.observeChannel(channelId).b()
}
