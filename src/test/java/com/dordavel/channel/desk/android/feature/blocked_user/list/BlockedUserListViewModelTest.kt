/*
 * Tests the blocked user list and its search against one DeskServer. Each test signs in, registers
 * the channel and opens it before any blocked users are read. The first test builds the list and
 * user info view models directly through DeskApp.viewModel, and checks that unblocking from the
 * profile removes the user from the list's state. The other tests open real screens through
 * BlockedUserListLauncher with the OpenedScreens rule. They find Compose semantics nodes by the
 * actions they support and invoke those actions, then match paging requests by their since and
 * query parameters.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import blockeduser.intent.BlockedUserListLauncher
import com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchActivity
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.UsersBlockedResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.openChannel
import io.channel.desk.android.domain.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userinfo.BottomSheetAction
import userinfo.UserInfoViewModel

@RunWith(RobolectricTestRunner::class)
class BlockedUserListViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aUserUnblockedFromTheirProfileLeavesTheList() {
        DeskApp.signIn("a1")
        // The server must know the channel, with its manager and account, before the channel is
        // opened and the list loads.
        desk.channel("c1", "m1", "a1")
        openChannel("c1")
        // Registered before the view model is built, so its first load returns both blocked users.
        desk.answer(
            "desk-api/desk/channels/c1/blocked-users",
            UsersBlockedResponse(listOf(User("u1", "Park", channelId = "c1", blocked = true), User("u2", "Choi", channelId = "c1", blocked = true)), null),
        )
        val list = DeskApp.viewModel<BlockedUserListViewModel>("channelId" to "c1", "managerId" to "m1").apply { setChannelId("c1") }
        val shown = list.uiState.await { it is IdleState } as IdleState
        assertEquals(listOf("u1", "u2"), shown.value.users.map { it.id })

        // The list opens the user's profile, where the manager unblocks them.
        desk.answer("desk-api/desk/channels/c1/users/u1", UserResponse(User("u1", "Park", channelId = "c1", blocked = false)))
        // A separate UserInfoViewModel for u1 sends the unblock; the test tells the list nothing
        // directly.
        DeskApp.viewModel<UserInfoViewModel>("channelId" to "c1", "managerId" to "m1", "userId" to "u1")
            .onEvent(BottomSheetAction.OnUserBlockClick("c1", "u1", false))

        assertEquals("DELETE", desk.takeRequest("desk-api/desk/channels/c1/users/u1").method)
        // The test does not reload the list, so its state has to drop u1 as a result of the
        // profile's action.
        val after = list.uiState.await { (it as? IdleState)?.value?.users?.size == 1 } as IdleState
        assertEquals(listOf("u2"), after.value.users.map { it.id })
    }

    @get:Rule val screens = OpenedScreens()

    @Test
    fun theListAsksForTheNextPageAtItsEndOnly() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        openChannel("c1")
        val blocked = "desk-api/desk/channels/c1/blocked-users"
        // Thirty users with the next cursor p2: the first page holds rows b1 to b30 and says that
        // more exist.
        desk.answer(blocked, UsersBlockedResponse((1..30).map { User("b$it", "User $it", channelId = "c1", blocked = true) }, "p2"))
        val screen = screens.open(screens.host(), "User 1") { BlockedUserListLauncher.createLaunchRequest(it, "c1", "m1").start() }
        // Matches only requests for the p2 page, waiting up to the given number of seconds.
        val nextPage = { seconds: Long -> desk.takeRequest(blocked, seconds) { it.requestUrl!!.queryParameter("since") == "p2" } }
        // Before any scrolling, no p2 request may arrive; the test treats an IllegalStateException
        // from takeRequest within 3 seconds as no such request.
        assertThrows(IllegalStateException::class.java) { nextPage(3) }

        // The list is the first semantics node that supports ScrollToIndex.
        val list = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) } }
        // Index 29 is the last of the thirty rows; reaching it should request page p2, and up to
        // 20 seconds are allowed for that.
        list.config[SemanticsActions.ScrollToIndex].action!!(29)

        nextPage(20)
    }

    @Test
    fun tappingTheSearchBarOpensTheBlockedUserSearch() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        openChannel("c1")
        desk.answer("desk-api/desk/channels/c1/blocked-users", UsersBlockedResponse(listOf(User("u1", "Park", channelId = "c1", blocked = true)), null))
        val screen = screens.open(screens.host(), "Park") { BlockedUserListLauncher.createLaunchRequest(it, "c1", "m1").start() }
        assertTrue("blockedUserList.title" in shownTexts(screen.window.decorView))

        // Taps the search bar through the OnClick action of the node carrying the placeholder key.
        act(screen, "search.searchBar.placeholder", SemanticsActions.OnClick)

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(BlockedUserSearchActivity::class.java.name, started.component!!.className)
        // The search screen gets c1 as its channelId extra.
        assertEquals("c1", started.getStringExtra("channelId"))
    }

    @Test
    fun theSearchAsksForTheNextPageAtTheEndOfItsResults() {
        DeskApp.signIn("a1")
        desk.channel("c91", "m1", "a1")
        openChannel("c91")
        val blocked = "desk-api/desk/channels/c91/blocked-users"
        // Thirty users named Lee 1 to Lee 30 with the next cursor q2, so the search results also
        // fill a whole first page.
        desk.answer(blocked, UsersBlockedResponse((1..30).map { User("s$it", "Lee $it", channelId = "c91", blocked = true) }, "q2"))
        val list = screens.open(screens.host(), "Lee 1") { BlockedUserListLauncher.createLaunchRequest(it, "c91", "m1").start() }
        // The search screen is opened from the list screen by tapping the list's search bar.
        val search = screens.open(list, null) { act(it, "search.searchBar.placeholder", SemanticsActions.OnClick) }
        // The search field is the first node that supports SetText.
        val field = awaitMain { semanticsNodes(search.window.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        // Lee matches every blocked user in this channel.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Lee"))

        // Waits for results to show before looking for the scrollable node.
        awaitMain { shownTexts(search.window.decorView).takeIf { "Lee 1" in it } }
        val results = semanticsNodes(search.window.decorView).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        results.config[SemanticsActions.ScrollToIndex].action!!(29)

        // The next page request must keep query=Lee and add since=q2.
        desk.takeRequest(blocked) { it.requestUrl!!.queryParameter("query") == "Lee" && it.requestUrl!!.queryParameter("since") == "q2" }
    }
}
