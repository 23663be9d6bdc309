/*
 * Forwards a channel id and manager id to the repository's unassignManager call and returns
 * nothing.
 */
package app.telteno

import repository.ManagerRepository

class ManagerRemover(
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String, managerId: String) {
        managerRepository.unassignManager(channelId = channelId, managerId = managerId)
    }
}
