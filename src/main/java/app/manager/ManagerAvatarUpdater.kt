/*
 * Updates the manager avatar: a null path clears it, otherwise the image is uploaded and the
 * returned Avatar is then applied.
 */
package app.manager

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.rx3.rxSingle
import repository.AvatarRepository
import repository.ManagerRepository

class ManagerAvatarUpdater(
  private val avatarRepository: AvatarRepository,
  private val managerRepository: ManagerRepository
) {
  fun updateMyAvatar(channelId: String, path: String?): Single<ManagerResponse> {
    // Clearing skips the upload, so a null channelId is passed through as it is.
    if (path == null) {
      return rxSingle {
        managerRepository.updateAvatar(channelId, null)
      }
    }

    // An upload needs a channel, so this fails before touching any repository.
    if (channelId == null) {
      return Single.error(IllegalArgumentException("channelId is required to upload manager avatar"))
    }

    // Upload the image first, then set the uploaded avatar on the manager
    return rxSingle {
      avatarRepository.uploadAvatar(channelId, path)
    }.flatMap { avatar ->
      launchAvatarUpdate(channelId, avatar)
    }
  }

  /**
   * Reached only after the null check, so channelId is non-null here.
   */
  private fun launchAvatarUpdate(
    channelId: String,
    avatar: Avatar
  ): SingleSource<ManagerResponse> {
    return rxSingle {
      managerRepository.updateAvatar(channelId, avatar)
    }
  }
}
