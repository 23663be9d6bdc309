package com.dordavel.channel.plugin.android

import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelIOTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private fun boot(userId: String) {
        server.answer("front/v8/elastic/plugins/key-1/boot", """{"channel":{"id":"ch1"},"user":{"id":"$userId"},"sessionJWT":"jwt-$userId"}""")
        var status: BootStatus? = null
        ChannelIO.boot(BootConfig.create("key-1")) { bootStatus, _ -> status = bootStatus }
        assertEquals(BootStatus.SUCCESS, awaitMain { status })
    }

    @After
    fun shutDown() = ChannelIO.shutdown()

    @Test
    fun afterShutdownTheNextUsersBootRegistersThePushTokenAgain() {
        // A device's runtime sets the http agent, which the plug-in's requests send on.
        System.setProperty("http.agent", System.getProperty("http.agent") ?: "Dalvik/2.1.0")
        ChannelIO.initPushToken("fcm-1")

        boot("u1")
        assertTrue(server.takeRequest("POST front/v8/users/me/push-tokens").body.readUtf8().contains("fcm-1"))
        awaitMain { PrefSupervisor.getSentDeviceToken(ChannelIO.getAppContext()).takeIf { it == "fcm-1" } }

        ChannelIO.shutdown()
        boot("u2")

        val again = server.takeRequest("POST front/v8/users/me/push-tokens")
        assertEquals("jwt-u2", again.getHeader("x-session"))
    }
}
