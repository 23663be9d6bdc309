/*
 * Wraps a suspending repository write in an RxJava Completable that stores the reacted-message
 * indexing flag for a channel.
 */
package manager.usecase2

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerRepository

class UpdateMyEnableReactedMessageIndexUseCase(
    private val managerRepository: ManagerRepository
) {
    fun updateEnableReactedMessageIndex(
        channelId: String,
        enabled: Boolean,
    ): Completable {
        // The write starts only on subscription, and an exception from the repository becomes the
        // Completable's error.
        return rxCompletable {
            managerRepository.updateCustomAttribute(
                channelId = channelId,
                key = "enableReactedMessageIndex",
                value = enabled.toString(),
            )
        }
    }
}
