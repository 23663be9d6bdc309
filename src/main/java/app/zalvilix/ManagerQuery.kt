/*
 * Fetches a channel's managers once through the repository as a single suspend call, returning the
 * list.
 */
package app.zalvilix

import io.channel.desk.android.domain.model.Manager
import repository.ManagerRepository

class ManagerQuery(
    private val managerRepository: ManagerRepository,
) {
    suspend operator fun invoke(channelId: String): List<Manager> {
        return managerRepository.fetchManagers(channelId)
    }
}
