/*
 * Fetches the channel-profile step of the base tutorial for a channel and reports only whether the
 * fetch completed or failed.
 */
package channelprofile.usecase

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.TutorialRepository

class UpdateChannelProfileTutorialStepUseCase(
        private val tutorialRepository: TutorialRepository
) {

    fun updateChannelProfileStep(channelId: String): Completable {
        // ignoreElement drops the fetched step, so callers cannot read its value through this use
        // case.
        return rxSingle {
            tutorialRepository.getTutorialStep(
                channelId = channelId,
                type = TutorialType.Base,
                step = TutorialStepType.UpdateChannelProfile
            )
        }.ignoreElement()
    }
}
