/*
 * Contract that supplies device and build facts, each as a plain string.
 */
package repository

interface DeviceInfoProvider {
    fun getDeviceId(): String?
    fun getAppVersion(): String
    fun getLocale(): String?
    fun getOsVersion(): String
    fun getSdkVersion(): String
}
