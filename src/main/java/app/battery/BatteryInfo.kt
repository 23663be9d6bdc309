/*
 * Battery state whose level and low-power flag default to null, meaning unknown.
 */
package app.battery

import app.state.BatteryStateData

data class BatteryInfo(
    val batteryLevel: Float? = null,
    val lowPowerMode: Boolean? = null
) : BatteryStateData
