/*
 * Callable use case that fetches the current manager for a given channel id through the manager
 * repository.
 */
package app.manager.usecase

import io.channel.desk.android.domain.model.Manager
import iv0.j_2
import repository.ManagerRepository
import s01.c

class GetMyManagerMaybeUseCase(private val managerRepository: ManagerRepository) {
    operator fun invoke(channelId: String): j_2<Manager> = c {
        managerRepository.fetchCurrentManager(channelId)
    }
}
