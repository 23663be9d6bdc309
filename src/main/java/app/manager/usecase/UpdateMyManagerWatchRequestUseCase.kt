/*
 * Callable use case that stores one custom attribute through the manager repository.
 */
package app.manager.usecase

import iv0.c_2
import repository.ManagerRepository
import s01.c

class UpdateMyManagerWatchRequestUseCase(private val managerRepository: ManagerRepository) {
    /**
     * A null channelId or value is passed to the repository unchanged.
     */
    operator fun invoke(channelId: String?, key: String, value: String?): c_2 =
        c {
            managerRepository.updateCustomAttribute(channelId, key, value)
        }.k()
}
