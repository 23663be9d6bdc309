/*
 * Forwards a channel id and manager id to the repository's removeManager call and returns nothing.
 */
package app.telteno

import repository.ManagerRepository

class ManagerAssigner(
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String, managerId: String) {
        managerRepository.removeManager(channelId = channelId, managerId = managerId)
    }
}
