/*
 * Exposes the device's platform API level, with a shared default instance in the companion.
 */
package app.system

import android.os.Build

interface SdkVersionProvider {

    fun getVersion(): Int

    companion object {
        val provider = object : SdkVersionProvider {
            // Read once when the object is created, so later calls return that cached value.
            private val sdkVersion = Build.VERSION.SDK_INT
            override fun getVersion(): Int = sdkVersion
        }
    }
}
