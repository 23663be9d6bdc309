/*
 * Leaving a channel deletes it through the repository, with the delete call wrapped in rxCompletable.
 */
package channel.setting

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ChannelRepository

class LeaveChannelRequestUseCase(
  private val channelRepository: ChannelRepository
) {
  fun leaveChannel(channelId: String?): Completable =
    rxCompletable { channelRepository.deleteChannel(requireNotNull(channelId)) }
}
