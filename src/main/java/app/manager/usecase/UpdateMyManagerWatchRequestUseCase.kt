/*
 * Callable use case that stores one custom attribute through the manager repository.
 */
package app.manager.usecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateMyManagerWatchRequestUseCase(private val managerRepository: ManagerRepository) {
    /**
     * A null channelId or value is passed to the repository unchanged.
     */
    operator fun invoke(channelId: String?, key: String, value: String?): Completable =
        rxSingle {
            managerRepository.updateCustomAttribute(channelId, key, value)
        }.ignoreElement()
}
