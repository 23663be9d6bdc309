/*
 * Tests the group creation screen, opened each time through CreateGroupBuilder from a host
 * activity with channel c1, manager m1 and the name design. The first test taps the private scope
 * row, triggers Done and checks that the POST body sends scope private. The second taps the group
 * icon and expects the emoji selector to be the next started screen. Only the first test stubs the
 * server, since the second asserts navigation alone.
 */
package com.dordavel.channel.desk.android.feature.create_group

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.feature.emoji_selector.PrilaDexActivity
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import creategroup.CreateGroupBuilder
import io.channel.desk.android.domain.model.Group
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateGroupActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun createsAPrivateGroupWhenThePrivateRowIsTapped() {
        DeskApp.signIn("acc-1")
        // The stubbed response is private as well, but the assertion reads the request body, so
        // the scope sent comes from the tapped row and not from this answer.
        desk.answer("POST desk-api/desk/channels/c1/groups", GroupResponse(null, null, Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Private)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreateGroupBuilder(host).setChannelId("c1").setManagerId("m1").setGroupName("design").start()
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The rows stand in the order public, private.
        screen.binding.optionController.binding.controller.getChildAt(1).performClick()
        // The Done action goes through onAction directly, and the POST is expected after it.
        screen.onAction(ActionType.Done)

        val body = desk.takeRequest("POST desk-api/desk/channels/c1/groups").body.readUtf8().filterNot { it.isWhitespace() }
        assertTrue(body, body.contains("\"scope\":\"private\""))
    }

    @Test
    fun tappingTheGroupIconOpensTheEmojiSelector() {
        DeskApp.signIn("acc-1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreateGroupBuilder(host).setChannelId("c1").setManagerId("m1").setGroupName("design").start()
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // tap is the shared test helper used on the icon view.
        tap(screen.binding.imageView)

        // If no screen was started, the safe calls give null and the comparison fails instead of
        // throwing.
        assertEquals(PrilaDexActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
