/*
 * Assembles a channel's tutorial steps as one Rx chain: the managers are loaded first, the
 * invite-member step is requested only for teams, and only after that completes is the tutorial
 * fetched and split into a TutorialBundle. A failure at any stage fails the whole Single.
 */
package tutorial

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.api.TutorialSection
import com.dordavel.channel.desk.android.model.response.TutorialResponse
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.TutorialRepository

class TutorialStepsUseCase(
    private val managerRepository: ManagerRepository,
    private val tutorialRepository: TutorialRepository,
) {

    fun getTutorialSteps(channelId: String, type: TutorialType): Single<TutorialBundle> {
        // rxSingle turns the suspend repository calls into Rx, and andThen holds back the tutorial
        // request until the invite-step request completes.
        return rxSingle { managerRepository.getManagersWithDeleted(channelId, includeDeleted = false) }
            .flatMapCompletable { loadInviteMemberStepsIfTeam(channelId, type, it) }
            .andThen(rxSingle { tutorialRepository.getTutorial(channelId, type) }.map { response ->
                splitSteps(response)
            })
    }

    private fun loadInviteMemberStepsIfTeam(
        channelId: String,
        type: TutorialType,
        managers: List<Manager>,
    ): Completable {
        // The manager list leaves out the caller but includes deleted managers. The fetched step
        // is thrown away, so only the request itself matters.
        return if (managers.size >= 2) {
            // 멤버가 2명 이상인 경우에만 step 노출
            rxSingle { tutorialRepository.getTutorialStep(channelId, type, TutorialStepType.InviteMember) }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /**
     * Uncompleted steps in sections other than TeamChat and UserChat are dropped. Each list is
     * sorted by ascending order, so orders 3, 1, 2 become 1, 2, 3.
     */
    private fun splitSteps(response: TutorialResponse): TutorialBundle {
        val teamChatSteps = response.uncompletedSteps
            .filter { it.section == TutorialSection.TeamChat }
            .sortedBy { it.order }
        val userChatSteps = response.uncompletedSteps
            .filter { it.section == TutorialSection.UserChat }
            .sortedBy { it.order }
        val completedSteps = response.tutorial.completedSteps
            .sortedBy { it.order }
        return TutorialBundle(
            teamChatSteps = teamChatSteps,
            userChatSteps = userChatSteps,
            completedSteps = completedSteps,
        )
    }
}
