/*
 * Tests the activities view model against a fake desk server and socket, running under
 * Robolectric. openFeed signs in, registers server answers for two managers and a three-item page,
 * builds the view model, calls init and waits until those three items are loaded. Each test then
 * reads the state, checks the requests the server recorded, or answers a further page and drives
 * the view model to load it.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivityChatItem
import activities2.ActivityDescription
import app.util2.ReportingJson
import kotlinx.serialization.encodeToString
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import io.channel.desk.android.domain.model.Manager
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.Indexed
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.indexedMessagesPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {
    /**
     * A class rule, so one server serves every test in the class, while the socket rule below is
     * made again for each test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()

        /**
         * The feed endpoint; the next-page answer in aReactionOnTheNextPageNamesItsPerson reuses
         * it as a prefix, with the query appended.
         */
        private const val ACTIVITIES = "desk-api/desk/channels/c1/team-chat-message-activities"
    }

    @get:Rule val socket = ChannelSocket(desk)

    // The feed of my manager m1 with a mention, a reaction and a team mention, shown newest first;
    // [next] is the cursor of the page after it.
    private fun openFeed(next: String? = null): ActivitiesViewModel {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        desk.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        // Indexed times are 1000, 3000 and 2000, so newest first is msg2, msg3, msg1. The
        // replaceFirst adds a "next" field to the start of the page object: with next = "p2" the
        // page begins {"next":"p2",...; with null the template writes {"next":null,...}.
        desk.answer(ACTIVITIES, indexedMessagesPage(Indexed("msg1", 1_000L, "mentioned"), Indexed("msg2", 3_000L, "reacted"), Indexed("msg3", 2_000L, "teamMentioned"))
            .replaceFirst("{", "{\"next\":${next?.let { "\"$it\"" }},"))
        val activities = DeskApp.viewModel<ActivitiesViewModel>("channelId" to "c1", "managerId" to "m1")
        activities.init(ActivitiesMetadata("c1", "m1"))
        // Callers act on a loaded feed: this blocks until the state is idle and holds exactly the
        // three items.
        activities.getState().await { (it as? IdleState)?.value?.items?.size == 3 }
        return activities
    }

    @Test
    fun theFeedShowsMentionsAndReactionsNewestFirst() {
        val shown = openFeed().getState().value as IdleState

        assertEquals(listOf("msg2", "msg3", "msg1"), shown.value.items.map { (it as ActivityChatItem).chatMessageItem.messageId })
        // The first page must be asked for in descending order.
        assertEquals("desc", desk.takeRequest(ACTIVITIES).requestUrl!!.queryParameter("order"))
    }

    @Test
    fun aFeedThatHoldsTheNewestActivityOffersNoNewOnes() {
        val activities = openFeed()
        // Asked for its newest activity when the feed's room is joined, the server has msg2.
        desk.answer(ACTIVITIES, indexedMessagesPage(Indexed("msg2", 3_000L, "reacted")))

        socket.open("c1", "m1", "/managers/m1/indexed-message/activity")

        // Joining the room leads to a request for one item, the newest activity; this waits for
        // that request before checking the state.
        desk.takeRequest(ACTIVITIES) { it.requestUrl!!.queryParameter("limit") == "1" }
        // Passes only if the three-second wait fails with an AssertionError, which means
        // showNewActivities never became true.
        assertThrows(AssertionError::class.java) {
            activities.getState().await(seconds = 3) { (it as? IdleState)?.value?.showNewActivities == true }
        }
    }

    @Test
    fun aReactionOnTheNextPageNamesItsPerson() {
        // The next page: msg4, reacted to by manager Park (m3), whom the first page doesn't name.
        val park = ReportingJson.json.encodeToString(Manager("m3", "c1", "Park"))
        // Registered before openFeed, so the first page's cursor p2 leads here. The page's empty
        // managers list gets Park, and the reacting person m2 becomes m3.
        desk.answer("$ACTIVITIES?order=desc&cursor=p2", indexedMessagesPage(Indexed("msg4", 500L, "reacted"))
            .replace("\"managers\":[]", "\"managers\":[$park]")
            .replace("\"personId\":\"m2\",\"personType\"", "\"personId\":\"m3\",\"personType\""))
        val activities = openFeed(next = "p2")

        // Follows the p2 cursor that openFeed put on the first page.
        activities.fetchNextMessages()

        // Park's name can only come from the managers list on the second page, so this wait holds
        // only if that list was read.
        activities.getState().await { state ->
            (state as? IdleState)?.value?.items?.any { (it as? ActivityChatItem)?.descriptionItem == ActivityDescription.Reaction("Park") } == true
        }
    }
}
