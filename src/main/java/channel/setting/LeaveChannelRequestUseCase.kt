/*
 * Leaving a channel deletes it through the repository, with the delete call wrapped in c.
 */
package channel.setting

import iv0.c_2
import repository.ChannelRepository
import s01.c

class LeaveChannelRequestUseCase(
  private val channelRepository: ChannelRepository
) {
  fun leaveChannel(channelId: String?): c_2 =
    c { channelRepository.deleteChannel(channelId) }
}
