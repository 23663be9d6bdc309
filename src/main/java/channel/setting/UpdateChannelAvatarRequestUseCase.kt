/*
 * Sets or clears a channel's avatar. A null path sends a null avatar straight to the channel
 * update. Otherwise the file at the path is uploaded, and the Avatar that comes back is passed via
 * h to requestAvatarUpdate.
 */
package channel.setting

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.AvatarRepository
import repository.ChannelRepository

class UpdateChannelAvatarRequestUseCase(
  private val avatarRepository: AvatarRepository,
  private val channelRepository: ChannelRepository
) {
  fun updateChannelAvatar(channelId: String?, avatarPath: String?): Single<ChannelResponse> =
    if (avatarPath == null) {
      rxSingle<ChannelResponse> { channelRepository.updateChannelAvatar(requireNotNull(channelId), null) }
    } else {
      // The upload goes through uploadManagerAvatar and is keyed by the channel id, not by a
      // manager id.
      rxSingle<Avatar> { avatarRepository.uploadManagerAvatar(requireNotNull(channelId), avatarPath) }
        .flatMap { avatar -> requestAvatarUpdate(channelId, avatar) }
    }

  private fun requestAvatarUpdate(channelId: String?, avatar: Avatar): Single<ChannelResponse> =
    rxSingle<ChannelResponse> { channelRepository.updateChannelAvatar(requireNotNull(channelId), avatar) }

}
