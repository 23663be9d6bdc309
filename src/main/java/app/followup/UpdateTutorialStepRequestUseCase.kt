/*
 * Asks the tutorial repository for one step, chosen by channel, section and step type, inside
 * rxSingle. It returns ignoreElement() of that as a Completable.
 */
package app.followup

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.TutorialRepository

class UpdateTutorialStepRequestUseCase(
    private val tutorialRepository: TutorialRepository
) {
    operator fun invoke(
        channelId: String,
        stepSection: TutorialType,
        stepType: TutorialStepType,
    ): Completable =
        rxSingle {
            tutorialRepository.getTutorialStep(channelId, stepSection, stepType)
        }.ignoreElement()
}
