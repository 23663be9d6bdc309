/*
 * Tests the user chat property editor, opened through EditUserChatProfileBuilder with channel c1,
 * user chat uc1 and a key, a value type and a value string. For a Boolean stored as true, tapping
 * the False row and Done must PATCH the user chat with vip as a JSON false. For a Date, tapping
 * the shown label must open a dialog.
 */
package com.dordavel.channel.desk.android.feature.edit_userchat_profile

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import userchat.profile.EditUserChatProfileBuilder

@RunWith(RobolectricTestRunner::class)
class EditUserChatProfileActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun savesFalseWhenTheFalseRowOfABooleanIsTapped() {
        DeskApp.signIn("acc-1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The value is passed as a string even for a Boolean type.
        EditUserChatProfileBuilder(host).setChannelId("c1").setUserChatProperty("uc1", "vip", ValueType.Boolean, "true").start()
        val screen = Robolectric.buildActivity(EditUserChatProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The rows stand in the order True, False.
        screen.binding.upload.binding.controller.getChildAt(1).performClick()
        screen.onAction(ActionType.Done)

        val body = desk.takeRequest("PATCH desk-api/desk/channels/c1/user-chats/uc1").body.readUtf8().filterNot { it.isWhitespace() }
        // Unquoted false proves the value is sent as a JSON boolean, not the string false.
        assertTrue(body, body.contains("\"vip\":false"))
    }

    @Test
    fun tappingTheShownDateOpensTheDatePicker() {
        DeskApp.signIn("acc-1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditUserChatProfileBuilder(host).setChannelId("c1").setUserChatProperty("uc1", "since", ValueType.Date, "2024-03-05").start()
        val screen = Robolectric.buildActivity(EditUserChatProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        tap(screen.binding.labelTextView)

        // getLatestDialog is null when no dialog exists; comparing with true turns that into a
        // failed check instead of an exception.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
