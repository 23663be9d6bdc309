/*
 * Stores the managerId as the assigned manager for channelId through
 * AppPreferences.setAssignedManager.
 */
package app.usecase2

import repository.AppPreferences

class ChannelManagerSaver(
    private val preferenceRepository: AppPreferences,
) {
    fun saveChannelManager(channelId: String, managerId: String) {
        preferenceRepository.setAssignedManager(channelId, managerId)
    }
}
