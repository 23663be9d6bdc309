/*
 * Composes two nested label holders, each built from its no-argument defaults.
 */
package app.ui.text

data class MeetAlertSeatState(
    val meetAlertDevice: DeviceLabels = DeviceLabels(),
    val operatorSeatOff: DescriptionText9 = DescriptionText9()
)
