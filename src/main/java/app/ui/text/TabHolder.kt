/*
 * TabHolder privately nests a DeviceContactsText as tab, default-constructed when none is passed.
 */
package app.ui.text

class TabHolder(private val tab: DeviceContactsText = app.ui.text.DeviceContactsText())
