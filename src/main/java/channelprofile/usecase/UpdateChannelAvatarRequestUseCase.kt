/*
 * Uploads an image as a manager avatar, sets that avatar on the channel, then fetches the
 * channel-profile step of the base tutorial. Each step starts only after the previous one emits,
 * and the final value is discarded, so callers see only completion or an error.
 */
package channelprofile.usecase

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.AvatarRepository
import repository.ChannelRepository
import repository.TutorialRepository

class UpdateChannelAvatarRequestUseCase(
    private val avatarRepository: AvatarRepository,
    private val channelRepository: ChannelRepository,
    private val tutorialRepository: TutorialRepository
) {

    fun updateChannelAvatar(channelId: String, imagePath: String): Completable {
        // The uploaded avatar feeds the channel update, and any failure stops the later steps.
        return rxSingle { avatarRepository.uploadManagerAvatar(channelId, imagePath) }
            .flatMap { avatar ->
                rxSingle { channelRepository.updateChannelAvatar(channelId, avatar) }
            }
            .flatMap {
                // The channel update's result is unused; this fetch only has to run after it.
                rxSingle { tutorialRepository.getTutorialStep(
                    channelId = channelId,
                    type = TutorialType.Base,
                    step = TutorialStepType.UpdateChannelProfile
                ) }
            }.ignoreElement()
    }
}
