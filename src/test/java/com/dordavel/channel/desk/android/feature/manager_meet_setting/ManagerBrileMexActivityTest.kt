/*
 * Covers a meet setting screen's two switches. One turned on by the user is still on when the
 * screen opens again, and with the second turned off an incoming ring starts with the camera on.
 * Both tests open the screen by launching its navigator from a bare host activity and building the
 * activity from the started intent. The second test then signs in, sets up the channel and starts
 * the ring screen from a serialized MeetRing. It lets the main looper run 500 ms before reading
 * the ring view model's camera flag.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.brilemex.ManagerBrileMexNavigator
import app.ring.RingIntentFactory
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.feature.ring.RingActivity
import com.dordavel.channel.desk.android.feature.ring.RingViewModel
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.push.MeetRing
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ManagerBrileMexActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Opens a fresh instance of the screen each call, so a reopened one reads back what an earlier
     * one kept.
     */
    private fun open(): ManagerBrileMexActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerBrileMexNavigator.getNavigation(host).startActivity()
        return Robolectric.buildActivity(ManagerBrileMexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theMuteSwitchTheUserTurnsOnIsOnWhenTheScreenOpensAgain() {
        open().binding.firstSwitch.setChecked(true)

        val reopened = open()

        // The second switch is expected on as well, though this test never touches it.
        assertTrue(reopened.binding.firstSwitch.isCheckedValue())
        assertTrue(reopened.binding.secondSwitch.isCheckedValue())
    }

    @Test
    fun aRingStartsWithTheCameraOnOnceTheCameraOffSwitchIsTurnedOff() {
        open().binding.secondSwitch.setChecked(false)
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        // Expires 30 s from now, so the ring is still live when its screen starts.
        val ring = MeetRing(
            channelId = "c1", chatType = ChatType.UserChat, chatId = "u1", personType = "user", personId = "p1",
            meetId = "meet1", duration = 30_000, expiresAt = System.currentTimeMillis() + 30_000, userId = "p1",
            title = "Lee", titleAvatarUrl = null, subtitle = "Shop", subtitleAvatarUrl = null, channelNumber = null,
            assignTo = null,
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ring travels as JSON text, encoded with the app's reporting Json.
        RingIntentFactory.createIntentBuilder(host).startRing(ReportingJson.json.encodeToString(ring), false)
        val screen = Robolectric.buildActivity(RingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Runs the main looper's tasks for 500 ms of clock time so the ring screen can finish
        // setting up its camera state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // A provider on the ring screen returns that screen's RingViewModel, whose camera flag
        // must be on.
        assertTrue(ViewModelProvider(screen)[RingViewModel::class.java].cameraEnabledFlow.value)
    }
}
