/*
 * Registers a callback for changes to the default network by forwarding to the ConnectivityManager
 * member.
 */
package app.work.internal

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback

fun ConnectivityManager.registerDefaultNetworkCallback2(networkCallback: NetworkCallback) {
    registerDefaultNetworkCallback(networkCallback)
}
