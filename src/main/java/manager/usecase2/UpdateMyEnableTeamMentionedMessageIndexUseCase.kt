/*
 * Wraps a suspending repository write in an RxJava Completable that stores the
 * team-mentioned-message indexing flag for a channel.
 */
package manager.usecase2

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerRepository

class UpdateMyEnableTeamMentionedMessageIndexUseCase(
    private val managerRepository: ManagerRepository
) {
    fun updateEnableTeamMentionedMessageIndex(
        channelId: String,
        enabled: Boolean,
    ): Completable {
        return rxCompletable {
            managerRepository.updateCustomAttribute(
                channelId = channelId,
                key = "enableTeamMentionedMessageIndex",
                value = enabled.toString(),
            )
        }
    }
}
