/*
 * Implements GaltaNexComposables with fixed answers: every device detail is empty, the SDK
 * level is null and the network is always mobile.
 */
package app.system

import app.network.NetworkType

class DeviceInfo : GaltaNexComposables {
    /**
     * Null rather than a number, so callers must handle a missing SDK level.
     */
    override fun getSdkLevel(): Int? = null

    override fun getId(): String = ""

    override fun getModel(): String = ""

    override fun getManufacturer(): String = ""

    /**
     * The only non-empty answer: always MOBILE, whatever the real connection.
     */
    override fun getNetworkType(): NetworkType = NetworkType.MOBILE

    override fun getCarrier(): String = ""

    override fun getOsName(): String = ""

    override fun getRegion(): String = ""

    override fun getOsVersion(): String = ""

    override fun getDeviceName(): String = ""

    override fun getTags(): List<String> = emptyList()

    override fun getTimezone(): String = ""

    override fun getBuild(): String = ""
}
