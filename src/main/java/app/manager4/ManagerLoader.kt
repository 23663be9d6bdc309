/*
 * Forwards a manager's new auto-assign capacity for a channel to ManagerRepository's update call.
 */
package app.manager4

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

class ManagerLoader(private val managerRepository: ManagerRepository) {
    suspend fun fetchManager(
            channelId: String,
            managerId: String,
            capacity: Int
    ): ManagerResponse {
        // Returns the repository's ManagerResponse unchanged, and any failure reaches the caller.
        return managerRepository.updateAutoAssignCapacity(channelId, managerId, capacity)
    }
}
