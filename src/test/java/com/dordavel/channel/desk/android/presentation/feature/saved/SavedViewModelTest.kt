/*
 * Tests the saved-messages view model against the shared DeskServer. openSaved signs in as a1,
 * answers channel c1, managers m1 and m2, and a page of two saved messages, then builds the view
 * model with the screen's extras, calls init and waits until both items show. Each test starts
 * from that list and then reloads, unsaves or taps. The `saved` field is set only in openSaved, so
 * every test calls it first.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import androidx.compose.ui.semantics.SemanticsActions
import app.saved.SavedNavigator
import app.saved2.SavedChatItem
import app.saved2.SavedScreenState
import app.saved2.SavedsMetadata
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.act
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.Indexed
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.indexedMessagesPage
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SavedViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    // The saved list of my manager m1, with the messages the server keeps saved for it, shown.
    private fun openSaved(): IdleState<SavedScreenState> {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        desk.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        desk.answer(
            "desk-api/desk/channels/c1/saved-messages",
            indexedMessagesPage(Indexed("msg1", 2_000L, "saved", "Invoice"), Indexed("msg2", 5_000L, "saved", "Address")),
        )
        // DeskApp builds the view model the way a screen does, so channelId and managerId reach it
        // as the intent's extras.
        saved = DeskApp.viewModel<SavedViewModel>("channelId" to "c1", "managerId" to "m1")

        saved.init(SavedsMetadata("c1", "m1"))

        // The predicate accepts only an IdleState holding two items, so the cast on the returned
        // value holds.
        return saved.state.await { (it as? IdleState)?.value?.items?.size == 2 } as IdleState<SavedScreenState>
    }

    /**
     * Set by openSaved; reading it before that call throws because it is lateinit.
     */
    private lateinit var saved: SavedViewModel

    @get:Rule val screens = OpenedScreens()

    @Test
    fun savedMessagesShowNewestSavedFirst() {
        val shown = openSaved()

        // msg2 is at 5_000 and msg1 at 2_000, so newest first gives msg2, then msg1.
        assertEquals(listOf("msg2", "msg1"), shown.value.items.map { (it as SavedChatItem).chatMessageItem.messageId })
    }

    @Test
    fun refreshingLoadsTheSavedMessagesAgain() {
        openSaved()
        // This replaces the answer for the same path, so only requests made after this line get
        // the three-message page.
        desk.answer(
            "desk-api/desk/channels/c1/saved-messages",
            indexedMessagesPage(Indexed("msg1", 2_000L, "saved", "Invoice"), Indexed("msg2", 5_000L, "saved", "Address"), Indexed("msg3", 7_000L, "saved", "Receipt")),
        )

        // The screen's pull to refresh and retry.
        saved.init(SavedsMetadata("c1", "m1"))

        // Seeing three items proves init asked the server again rather than reusing the first
        // page.
        saved.state.await { (it as? IdleState)?.value?.items?.size == 3 }
    }

    @Test
    fun removingASavedMessageUnsavesItAndKeepsTheMessage() {
        openSaved()

        saved.deleteSavedMessage("c1", ChatType.Group, "g1", "msg1")

        // takeRequest waits up to 20 s for exactly this DELETE and fails with a timeout if it
        // never comes.
        desk.takeRequest("DELETE desk-api/desk/channels/c1/groups/g1/messages/msg1/saved")
    }

    @Test
    fun aTappedSavedMessageOpensItsTeamChat() {
        openSaved()
        val screen = screens.open(screens.host(), "saved.title") { SavedNavigator.newLauncher(it, "c1", "m1").launch() }

        // The newest, msg2, by its time.
        act(screen, "1970-01-01 12:00 AM", SemanticsActions.OnClick)

        // The intent the tap started; shadowOf returns it without running the activity.
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("msg2", chat.getStringExtra("messageId"))
    }
}
