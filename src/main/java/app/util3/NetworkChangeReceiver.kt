/*
 * On every broadcast it checks NetworkStatus.isConnected and invokes onConnected or
 * onDisconnected; both default to no-ops.
 */
package app.util3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {

    var onConnected: () -> Unit = { }
    private var onDisconnected: () -> Unit = { }

    override fun onReceive(context: Context, intent: Intent) {
        if (NetworkStatus.isConnected(context)) {
            onConnected()
        } else {
            onDisconnected()
        }
    }

}
