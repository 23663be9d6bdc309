/*
 * Inline extensions that forward straight to ConnectivityManager and NetworkCapabilities members
 * with the same signatures. Because a member always takes precedence over an extension, each body
 * calls the platform member and never recurses into itself.
 */
package app.work.internal

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

inline fun ConnectivityManager.getNetworkCapabilities(
    network: Network?
): NetworkCapabilities? = getNetworkCapabilities(network)

inline fun NetworkCapabilities.hasCapability(capability: Int): Boolean {
    return hasCapability(capability)
}

inline fun ConnectivityManager.unregisterNetworkCallback(
    networkCallback: NetworkCallback
): Unit = unregisterNetworkCallback(networkCallback)
