/*
 * Holds device settings texts; only deviceSettings is public, and the other two stay private.
 */
package app.ui.text

import app.res.ResourceIds

class DeviceSettingsSection(private val description: TextRes = TextRes(ResourceIds.Un),
    val deviceSettings: TextRes = TextRes(ResourceIds.Vn),
    private val title: TextRes = TextRes(ResourceIds.Wn))
