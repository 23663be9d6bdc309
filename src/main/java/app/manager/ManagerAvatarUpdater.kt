/*
 * Updates the manager avatar: a null path clears it, otherwise the image is uploaded and the
 * returned Avatar is then applied.
 */
package app.manager

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import iv0.u_2
import iv0.y
import repository.AvatarRepository
import repository.ManagerRepository
import s01.c

class ManagerAvatarUpdater(
  private val avatarRepository: AvatarRepository,
  private val managerRepository: ManagerRepository
) {
  fun updateMyAvatar(channelId: String?, path: String?): u_2<ManagerResponse> {
    // Clearing skips the upload, so a null channelId is passed through as it is.
    if (path == null) {
      return c {
        managerRepository.updateAvatar(channelId, null)
      }
    }

    // An upload needs a channel, so this fails before touching any repository.
    if (channelId == null) {
      return u_2.f(IllegalArgumentException("channelId is required to upload manager avatar"))
    }

    // Upload the image first, then set the uploaded avatar on the manager
    return c {
      avatarRepository.uploadAvatar(channelId, path)
    }.h { avatar ->
      launchAvatarUpdate(channelId, avatar)
    }
  }

  /**
   * Reached only after the null check, so channelId is non-null here.
   */
  private fun launchAvatarUpdate(
    channelId: String?,
    avatar: Avatar
  ): y<ManagerResponse> {
    return c {
      managerRepository.updateAvatar(channelId, avatar)
    }
  }
}
