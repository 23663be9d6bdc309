/*
 * Contract for reporting the device's current network type as an ActionType2 value.
 */
package app.network

interface NetworkTypeSource {
    fun getNetworkType(): ActionType2
}
