/*
 * Whether the device's battery saver is on.
 */
package app.util

import android.content.Context
import android.os.PowerManager

fun Context.isPowerSaveMode(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true
