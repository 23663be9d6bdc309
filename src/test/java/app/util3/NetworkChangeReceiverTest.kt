/*
 * Checks that NetworkChangeReceiver calls onConnected for a connectivity broadcast only when the
 * active network's capabilities include internet. The test swaps those capabilities on
 * Robolectric's ConnectivityManager shadow between two broadcasts.
 */
package app.util3

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun callsOnConnectedOnlyWhileTheActiveNetworkReachesTheInternet() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val receiver = NetworkChangeReceiver()
        // Counts onConnected calls: 1 after the first broadcast, and still 1 after the second.
        var connected = 0
        receiver.onConnected = { connected++ }

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the current active network capabilities that include NET_CAPABILITY_INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(1, connected)

        // Capabilities with no capability at all, so this broadcast must not call onConnected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(1, connected)
    }
}
