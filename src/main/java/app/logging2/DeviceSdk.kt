/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package app.logging2

import android.os.Build

class DeviceSdk {
    fun sdkVersion(): Int = Build.VERSION.SDK_INT
}
