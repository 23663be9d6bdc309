/*
 * Returns the repository's observation of one channel, passed through asFlowable, for a given channel id.
 */
package channel.setting

import io.channel.desk.android.domain.model.Channel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import repository.ChannelRepository

class GetChannelUseCase(
  private val channelRepository: ChannelRepository
) {
  fun getChannel(channelId: String): Flowable<Channel> =
    channelRepository.observeChannel(channelId).asFlowable()
}
