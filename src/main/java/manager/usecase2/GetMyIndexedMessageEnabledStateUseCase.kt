/*
 * Turns the manager record watched as a coroutine Flow into an RxJava Flowable of message-indexing
 * settings, emitting a new state each time the repository emits.
 */
package manager.usecase2

import chat.indexing.IndexMessageEnabledState
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import repository.ManagerRepository

class GetMyIndexedMessageEnabledStateUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(
        managerId: String
    ): Flowable<IndexMessageEnabledState> {
        return managerRepository.observeManager(managerId)
            .map {
                // A null manager or a null flag counts as enabled, so each setting falls back to
                // true.
                IndexMessageEnabledState(
                    enableReactedMessageIndex = it?.enableReactedMessageIndex ?: true,
                    enableTeamMentionedMessageIndex = it?.enableTeamMentionedMessageIndex ?: true,
                )
            }
            .asFlowable()
    }
}
