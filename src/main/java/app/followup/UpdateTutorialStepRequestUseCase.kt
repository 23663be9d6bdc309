/*
 * Asks the tutorial repository for one step, chosen by channel, section and step type, inside
 * n_2.c. It returns k() of that as a c_2.
 */
package app.followup

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import iv0.c_2
import repository.TutorialRepository
import s01.n_2

class UpdateTutorialStepRequestUseCase(
    private val tutorialRepository: TutorialRepository
) {
    operator fun invoke(
        channelId: String,
        stepSection: TutorialType,
        stepType: TutorialStepType,
    ): c_2 =
        n_2.c {
            tutorialRepository.getTutorialStep(channelId, stepSection, stepType)
        }.k()
}
