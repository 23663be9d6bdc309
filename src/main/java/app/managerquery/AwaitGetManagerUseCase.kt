/*
 * Waits for one manager of a channel: the stored manager when the local store holds it, otherwise
 * the one the server returns, which getManager stores and the local observation then emits.
 */
package app.managerquery

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import repository.ManagerRepository

class AwaitGetManagerUseCase(
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String, managerId: String): Manager =
        managerRepository.fetchManager(managerId)
            ?: managerRepository.observeManager(managerId)
                .onStart { managerRepository.getManager(channelId, managerId) }
                .filterNotNull()
                .first()
}
