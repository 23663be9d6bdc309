/*
 * Exposes the current default network as a property, or null when there is none.
 */
package app.work.internal

import android.net.ConnectivityManager
import android.net.Network

val ConnectivityManager.activeNetwork2: Network?
    get() = getActiveNetwork()
