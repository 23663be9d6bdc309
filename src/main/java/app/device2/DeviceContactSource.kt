package app.device2

import contacts.model.DeviceContact

/** Reads local device contacts. */
interface DeviceContactSource {

    /** Returns local contacts. Implementations may return cached results when unchanged. */
    suspend fun getDeviceContacts(): List<DeviceContact>
}
