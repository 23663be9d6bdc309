/*
 * Declares one suspend call that returns presets as DeviceContact values.
 */
package repository

import contacts.model.DeviceContact

interface TeamChatSectionPresetRepository {
    suspend fun getPresets(): List<DeviceContact>
}
