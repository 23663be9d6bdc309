/*
 * Reports online status through ConnectivityManager. Construction registers a callback for
 * networks with internet capability; each available or lost event pushes a recomputed status to
 * the listener, and shutdown unregisters the callback. isOnline instead polls all current networks
 * when asked.
 */
package app.network4

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * A NetworkMonitor that uses the Android ConnectivityManager to detect network changes.
 */
@SuppressLint("MissingPermission")
internal class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.OnlineStatusListener
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetwork(network, true)
        }

        override fun onLost(network: Network) {
            notifyNetwork(network, false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Because registration happens in the constructor, the listener can be called as soon as
        // the object exists, and it keeps being called until shutdown.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun isOnline(): Boolean =
        connectivityManager.allNetworks
            .any(::hasInternetCapability)

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun hasInternetCapability(network: Network): Boolean =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * For example, losing Wi-Fi while cellular still has internet reports true, and losing the
     * only network reports false.
     */
    private fun notifyNetwork(network: Network, isOnline: Boolean) {
        // The reported network uses the callback's state; the others are queried.
        listener.onStatusChanged(
            isOnline = connectivityManager.allNetworks
                .any { net -> if (net == network) isOnline else hasInternetCapability(net) }
        )
    }
}
