package com.dordavel.channel.desk.android.feature.teammates

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeammatesActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun showsTheTeamItLoadsWithTheEmptyPlaceholderForATeamWithoutMembers() {
        server.answer("desk-api/desk/channels/channel-1/teams/team-1", """{"team":{"id":"team-1","channelId":"channel-1","name":"Support","managerIds":[]}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeammatesIntentBuilder(host).setTeamId("team-1").setChannelId("channel-1").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(TeammatesActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Support" !in shownTexts(screen.window.decorView) && !screen.isFinishing &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("/desk-api/desk/channels/channel-1/teams/team-1", server.takeRequest("desk-api/desk/channels/channel-1/teams/team-1").path)
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.binding.firstLayout.visibility)
        assertEquals(View.GONE, screen.binding.searchField.visibility)
        assertTrue("Support" in shownTexts(screen.window.decorView))
    }
}
