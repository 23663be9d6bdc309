/*
 * Tests the user chat notification screen, both what it sends to the server and how its rows show.
 * open() launches the screen through its intent builder from a host activity. The first test flips
 * the missed-chat switch and reads the PATCH body. The second test pushes a watch state in
 * directly and calls hideProgress, as the presenter does, before checking which rows are visible.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import android.app.Activity
import android.view.View
import app.model.watch.ManagerUserChatWatchState
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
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
class ManagerNotificationUserChatActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Same launch path for both tests: the builder starts from a plain host, and the recorded
     * intent is used to build the real screen.
     */
    private fun open(): ManagerNotificationUserChatActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerNotificationUserChatIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        return Robolectric.buildActivity(ManagerNotificationUserChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun turningTheMissedChatAlertOnSendsItToTheServer() {
        val screen = open()

        // Puts the second switch in the off state first, so that the next call turns it from off
        // to on.
        screen.binding.secondSwitch.setCheckedFromSource(false, false)
        screen.binding.secondSwitch.setChecked(true)

        // The predicate keeps only PATCH requests to the path, so a read of the same path does not
        // match.
        val request = desk.takeRequest("desk-api/desk/channels/c1/my-manager") { it.method == "PATCH" }
        val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        assertEquals(JsonPrimitive(true), body["receiveMissedChatAlert"])
    }

    @Test
    fun theUnassignedAlertRowHidesWhenTheChannelsPlanDoesNotShowIt() {
        val screen = open()

        // showReceiveUnassignedAlert is false; the two true flags are there to fill out the state.
        screen.showInfo(ManagerUserChatWatchState.AllScopeWatchState(WatchType.All, true, true, showReceiveUnassignedAlert = false))
        // As the presenter does after each settings emission
        screen.hideProgress()

        // The container is expected to be GONE, which also makes its switch not shown, while the
        // second switch stays shown.
        assertEquals(View.GONE, screen.binding.firstContainer.visibility)
        assertFalse(screen.binding.firstSwitch.isShown)
        assertTrue(screen.binding.secondSwitch.isShown)
    }
}
