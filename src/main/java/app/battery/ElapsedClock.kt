/*
 * Instance wrapper over SystemClock, whose count keeps running while the device sleeps.
 */
package app.battery

import android.os.SystemClock

class ElapsedClock {

  /**
   * Returns the milliseconds elapsed since boot
   */
  fun getElapsedRealtime(): Long {
    return SystemClock.elapsedRealtime()
  }
}
