/*
 * Checks the plug-in, booted as the desk boots it, against the class's one server. A user update
 * that the server emits on the plug-in's socket reaches the host's badge listener. Shutdown takes
 * the socket from ready to disconnected. After each test the listener is cleared and the plug-in
 * shut down, since the plug-in's statics outlive a test.
 */
package com.dordavel.channel.plugin.android

import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import io.channel.plugin.android.store.SocketStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelIOTest {

    companion object {
        /**
         * One server for the whole class; bootPlugin answers its boot routes again in each test.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    /** The (unread, alert) counts the host's listener hears. */
    private val badges = mutableListOf<Pair<Int, Int>>()

    private fun listen() = ChannelIO.setListener(object : ChannelPluginListener {
        override fun onBadgeChanged(count: Int, totalUnread: Int) { badges += count to totalUnread }
    })

    @After
    fun stop() {
        ChannelIO.clearListener()
        ChannelIO.shutdown()
    }

    @Test
    fun theUsersCountsThatTheSocketBringsReachTheHostsBadgeListener() {
        bootPlugin(server)
        // The listener is set only once the boot has returned.
        listen()

        server.emitToPlugin("update", """{"type":"user","entity":{"id":"pu1","memberId":"a1","unread":4,"alert":2}}""")

        // Waits for the listener's latest pair; the update's unread 4 and alert 2 must arrive as 4
        // to 2.
        assertEquals(4 to 2, awaitMain { badges.lastOrNull() })
    }

    @Test
    fun shutdownClosesThePluginsSocket() {
        bootPlugin(server)
        // The socket must first reach READY, so the shutdown below starts from an open socket.
        awaitMain { SocketStore.get().socketState.get().takeIf { it == SocketStatus.READY } }

        ChannelIO.shutdown()

        awaitMain(5) { SocketStore.get().socketState.get().takeIf { it == SocketStatus.DISCONNECTED } }
    }
}
