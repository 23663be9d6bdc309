/*
 * Callable use case that fetches the current manager for a given channel id through the manager
 * repository.
 */
package app.manager.usecase

import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository

class GetMyManagerMaybeUseCase(private val managerRepository: ManagerRepository) {
    operator fun invoke(channelId: String): Maybe<Manager> = rxMaybe {
        managerRepository.fetchCurrentManager(channelId)
    }
}
