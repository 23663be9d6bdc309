/*
 * Asks the repository to sync managers for a channel and passes a null channel id through
 * unchanged.
 */
package manager.observe

import repository.ManagerRepository

class ManagerChannelSync(
    private val managerRepository: ManagerRepository
) {
    suspend fun sync(channelId: String?) {
        managerRepository.syncManagers(
            channelId = channelId,
        )
    }
}
