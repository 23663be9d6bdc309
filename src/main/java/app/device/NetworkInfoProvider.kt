/*
 * Describes the device's active network through ConnectivityManager: its transport as a short
 * lowercase label, and its reported signal strength as text. Both methods read the capabilities of
 * activeNetwork again on each call. Both return null when those capabilities are unavailable.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

class NetworkInfoProvider(
    private val connectivityManager: ConnectivityManager
) {
    constructor(context: Context) : this(
        ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
    )

    fun getNetworkType(): String? {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return null

        // Checks run in this order, so a network reporting both Wi-Fi and cellular transports is
        // labelled wifi. Any other transport gives null.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            else -> null
        }
    }

    fun getSignalStrength(): String? {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return null
        // The unspecified sentinel becomes null, so callers get either a real strength number as a
        // string or nothing.
        val signalStrength = networkCapabilities.signalStrength.takeIf { it != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED }

        return signalStrength?.toString()
    }

    private object NetworkType {
        const val WIFI = "wifi"
        const val CELLULAR = "cellular"
        const val ETHERNET = "ethernet"
    }
}
