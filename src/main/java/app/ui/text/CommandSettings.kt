/*
 * Pairs a ToggleData group and a ShippingCommandBlock group, both built with defaults.
 */
package app.ui.text

data class CommandSettings(
    val command: ToggleData = ToggleData(),
    val setting: ShippingCommandBlock = ShippingCommandBlock()
)
