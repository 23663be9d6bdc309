/*
 * Supplies device descriptor strings. Two come from the injected NetworkInfoProvider, one is the
 * Android release version prefixed with "Android", and two are fixed constants returned on every
 * call.
 */
package repository

import android.os.Build
import app.device.NetworkInfoProvider

class DeviceInfoProviderImpl(
    private val networkInfoCaptor: NetworkInfoProvider
) : DeviceInfoProvider {
    override fun getDeviceId(): String? {
        return networkInfoCaptor.getNetworkType()
    }

    override fun getAppVersion(): String {
       return "Android ${Build.VERSION.RELEASE}"
    }

    override fun getLocale(): String? {
        return networkInfoCaptor.getSignalStrength()
    }

    override fun getOsVersion(): String {
        return "vprovider(?)"
    }

    override fun getSdkVersion(): String {
        return "10.22.2"
    }
}
