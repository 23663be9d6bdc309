/*
 * Tests that picking a group on the join group screen returns it to the caller. The server answers
 * the joinable groups request with sales listed before design. The screen is built from the intent
 * factory's intent and its first row is clicked once laid out. The test then checks the result
 * code and the chosen group id in the result intent.
 */
package com.dordavel.channel.desk.android.feature.join_group

import android.app.Activity
import app.joingroup.JoinGroupIntentFactory
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Group
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinGroupActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aGroupPickedFromTheJoinableOnesGoesBackToTheCaller() {
        DeskApp.signIn("acc-1")
        // The response lists g2 before g1, so finding design at position 0 relies on the screen's
        // own ordering by title.
        desk.answer(
            "desk-api/desk/channels/c1/joinable-groups",
            PagedGroupsResponse(null, listOf(Group(id = "g2", channelId = "c1", title = "sales", scope = Group.Scope.Public), Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Public))),
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(JoinGroupActivity::class.java, JoinGroupIntentFactory.createIntent(host, "c1", "m1")).setup().get()

        // Listed by title: design first.
        awaitMain { screen.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        // The expected result code is the literal 4, read from the shadow's record of setResult.
        assertEquals(4, shadowOf(screen).resultCode)
        // The picked group's id comes back under SIMPLE_INT_INTENT_KEY, so picking design yields
        // g1.
        assertEquals("g1", shadowOf(screen).resultIntent.getStringExtra("SIMPLE_INT_INTENT_KEY"))
    }
}
