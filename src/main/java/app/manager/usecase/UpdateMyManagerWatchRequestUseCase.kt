/*
 * Callable use case that stores one custom attribute through the manager repository.
 */
package app.manager.usecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateMyManagerWatchRequestUseCase(private val managerRepository: ManagerRepository) {
    /**
     * A null channelId fails the request; a null value is sent as an empty one.
     */
    operator fun invoke(channelId: String?, key: String, value: String?): Completable =
        rxSingle {
            managerRepository.updateCustomAttribute(requireNotNull(channelId), key, value.orEmpty())
        }.ignoreElement()
}
