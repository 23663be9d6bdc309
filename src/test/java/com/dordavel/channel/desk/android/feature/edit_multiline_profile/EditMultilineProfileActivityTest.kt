/*
 * Opens the multiline profile editor for the description of user u1 in channel c1 through
 * MultilineProfileBuilder. It checks that the builder targets EditMultilineProfileActivity and
 * shows the current value. It then replaces the text with two lines and triggers Done. The test
 * checks that the PATCH sends the text under profile.description with the newline kept, then waits
 * for the screen to finish.
 */
package com.dordavel.channel.desk.android.feature.edit_multiline_profile

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.MultilineProfileBuilder

@RunWith(RobolectricTestRunner::class)
class EditMultilineProfileActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun savesTheEditedTextAsTheUsersProfileField() {
        DeskApp.signIn("acc-1")
        desk.answer("PATCH desk-api/desk/channels/c1/users/u1", UserResponse(User("u1", "Park", channelId = "c1")))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultilineProfileBuilder(host).setChannelId("c1")
            .withTitle("Description").withUserId("u1").withKey("description").withCurrentValue("First line")
            .start()
        val opened = shadowOf(host).nextStartedActivity
        // The target class is checked before the build, so a builder aimed at another screen fails
        // here.
        assertEquals(EditMultilineProfileActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(EditMultilineProfileActivity::class.java, opened).setup().get()
        assertEquals("First line", screen.binding.editText.value)

        // The new text contains a line break, which is what the multiline path must carry through.
        screen.binding.editText.setText("First line\nSecond line")
        screen.onAction(ActionType.Done)

        val update = desk.takeRequest("PATCH desk-api/desk/channels/c1/users/u1")
        // JSONObject decodes the escaped newline, so the comparison is against the real two-line
        // text.
        assertEquals("First line\nSecond line", JSONObject(update.body.readUtf8()).getJSONObject("profile").getString("description"))
        // takeIf gives null until isFinishing is true, so the wait ends when the screen closes
        // after saving.
        awaitMain { screen.isFinishing.takeIf { it } }
    }
}
