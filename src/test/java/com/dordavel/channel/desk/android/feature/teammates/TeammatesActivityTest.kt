package com.dordavel.channel.desk.android.feature.teammates

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import network.api.ServerAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeammatesActivityTest {

    companion object {
        private val server = MockWebServer()

        // The app reads the server address when it starts, before each test's body.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.clearProperty(ServerAddress.PROPERTY)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheTeamItLoadsWithTheEmptyPlaceholderForATeamWithoutMembers() {
        server.enqueue(MockResponse().setBody("""{"team":{"id":"team-1","channelId":"channel-1","name":"Support","managerIds":[]}}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeammatesIntentBuilder(host).setTeamId("team-1").setChannelId("channel-1").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(TeammatesActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Support" !in texts(screen.window.decorView) && !screen.isFinishing &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("/desk-api/desk/channels/channel-1/teams/team-1", server.takeRequest().path)
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.binding.firstLayout.visibility)
        assertEquals(View.GONE, screen.binding.searchField.visibility)
        assertTrue("Support" in texts(screen.window.decorView))
    }
}
