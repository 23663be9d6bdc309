/*
 * Sets or clears a channel's avatar. A null path sends a null avatar straight to the channel
 * update. Otherwise the file at the path is uploaded, and the Avatar that comes back is passed via
 * h to requestAvatarUpdate.
 */
package channel.setting

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import iv0.u_2
import repository.AvatarRepository
import repository.ChannelRepository
import s01.c

class UpdateChannelAvatarRequestUseCase(
  private val avatarRepository: AvatarRepository,
  private val channelRepository: ChannelRepository
) {
  fun updateChannelAvatar(channelId: String?, avatarPath: String?): u_2<ChannelResponse> =
    if (avatarPath == null) {
      c<ChannelResponse> { channelRepository.updateChannelAvatar(channelId, null) }
    } else {
      // The upload goes through uploadManagerAvatar and is keyed by the channel id, not by a
      // manager id.
      c<Avatar> { avatarRepository.uploadManagerAvatar(channelId, avatarPath) }
        .h { avatar -> requestAvatarUpdate(channelId, avatar) }
    }

  private fun requestAvatarUpdate(channelId: String?, avatar: Avatar): u_2<ChannelResponse> =
    c<ChannelResponse> { channelRepository.updateChannelAvatar(channelId, avatar) }

}
