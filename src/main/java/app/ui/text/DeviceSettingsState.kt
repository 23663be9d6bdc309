package app.ui.text

import app.res.ResourceIds

/**
 * Holds the device settings label, title and description, each defaulting to a distinct resource
 * id.
 */
class DeviceSettingsState(
    val description: TextRes = TextRes(ResourceIds.deviceSettingsDescription),
    val deviceSettings: TextRes = TextRes(ResourceIds.deviceSettings),
    val title: TextRes = TextRes(ResourceIds.deviceSettingsTitle)
)
