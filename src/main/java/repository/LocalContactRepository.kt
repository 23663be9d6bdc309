/*
 * Supplies team chat section presets as device contacts read straight from a DeviceContactSource,
 * with no caching or mapping.
 */
package repository

import app.device2.DeviceContactSource
import contacts.model.DeviceContact

class LocalContactRepository(
    private val localDataSource: DeviceContactSource,
) : TeamChatSectionPresetRepository {

    override suspend fun getPresets(): List<DeviceContact> {
        return localDataSource.getDeviceContacts()
    }
}
