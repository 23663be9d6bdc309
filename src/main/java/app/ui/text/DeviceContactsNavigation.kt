/*
 * Combines the OptionConfig for device contacts with a TitleStateHolder for navigation.
 */
package app.ui.text

data class DeviceContactsNavigation(
  val device_contacts: OptionConfig = OptionConfig(),
  val navigation: TitleStateHolder = TitleStateHolder(),
)
