/*
 * Holds a snapshot of battery and power state, defaulting to not charging, level -1 and power
 * saving off, plus an enum that turns platform battery status codes into named states.
 */
package app.system

import android.os.BatteryManager

/**
 * Data class representing device information and status
 */
data class SystemInfo(
  val batteryFullOrCharging: Boolean = false,
  val batteryLevel: Int = -1,
  val powerSaveMode: Boolean = false,
  val onExternalPowerSource: Boolean = false
) {
  enum class BatteryStatus {
    UNKNOWN,
    CHARGING,
    DISCHARGING,
    NOT_CHARGING,
    FULL;

    companion object {
      /**
       * Any code other than the four BatteryManager constants, for example a new or invalid
       * status, maps to UNKNOWN.
       */
      fun fromStatus(status: Int): BatteryStatus {
        return when (status) {
          BatteryManager.BATTERY_STATUS_CHARGING -> CHARGING
          BatteryManager.BATTERY_STATUS_DISCHARGING -> DISCHARGING
          BatteryManager.BATTERY_STATUS_NOT_CHARGING -> NOT_CHARGING
          BatteryManager.BATTERY_STATUS_FULL -> FULL
          else -> UNKNOWN
        }
      }
    }
  }
}
