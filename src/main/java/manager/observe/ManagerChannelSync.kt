/*
 * Asks the repository to sync managers for a channel.
 */
package manager.observe

import repository.ManagerRepository

class ManagerChannelSync(
    private val managerRepository: ManagerRepository
) {
    suspend fun sync(channelId: String) {
        managerRepository.syncManagers(
            channelId = channelId,
        )
    }
}
