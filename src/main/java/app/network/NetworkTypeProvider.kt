/*
 * Reports the transport type of the device's active network using Android connectivity services. A
 * missing connectivity service, no active network or no capabilities each return UNKNOWN early.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkTypeProvider(
    private val context: Context,
) : NetworkTypeSource {
    override fun getNetworkType(): ActionType2 {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return ActionType2.UNKNOWN
        val network = connectivityManager.activeNetwork ?: return ActionType2.UNKNOWN
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ActionType2.UNKNOWN

        // The checks run in order and the first match wins, so a VPN carried over Wi-Fi reports
        // WIFI, not VPN; reordering them changes the result for networks with more than one
        // transport.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ActionType2.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ActionType2.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ActionType2.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ActionType2.VPN
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ActionType2.BLUETOOTH
            // Wi-Fi Aware, LoWPAN and USB transports are all grouped as OTHER.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> ActionType2.OTHER
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> ActionType2.OTHER
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> ActionType2.OTHER
            else -> ActionType2.UNKNOWN
        }
    }
}
