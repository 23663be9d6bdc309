/*
 * Keeps a private device contacts text resource with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class DeviceContactsText(
    private val deviceContacts: TextRes = TextRes(ResourceIds.deviceContactsTextDeviceContacts)
)
