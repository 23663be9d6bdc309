/*
 * Robolectric tests of the user chat list view model: which chats land in the opened and closed
 * lists for the All, Me and Tag queries, and what the opened-call filter and a new sort order
 * request. Each test first stubs one or more channel endpoints on the shared server with a
 * response built by chats(). It then builds the view model through openList, reads both lists
 * through shown(), and checks the request the view model sent by its path and query parameters.
 * The server is a class rule, so one instance and the requests it records carry over from test to
 * test.
 */
package app.userchat.list

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.UserChat
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserChatListViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Puts the given chats in the response's second argument, leaves the first null and every
     * other list empty, so each test controls exactly which chats the server returns.
     */
    private fun chats(vararg chats: UserChat) =
        UserChatListResponse(null, chats.toList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Signs in as a1 and registers channel c1 with m1 and a1 on the server before the view model
     * exists. The view model is then built with the given arguments, such as "userChatListQuery"
     * to "All", and opens c1.
     */
    private fun openList(vararg arguments: Pair<String, Any?>): UserChatListViewModel {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        return DeskApp.viewModel<UserChatListViewModel>(*arguments).apply { openChannel("c1") }
    }

    /**
     * Returns the chat ids of the opened list and of the closed list, which is read from
     * tertiaryChatsState; u2, the closed chat in the first test, turns up there.
     */
    private fun UserChatListViewModel.shown(): Pair<List<String>, List<String>> {
        // The lists start once the channel has subscribers beyond the first, as on the main screen.
        val opened = openedUserChats.await(alongside = listOf(tertiaryChatsState, secondaryChatsState)) { it is IdleState } as IdleState
        // The opened list is already idle here, so this only waits for the closed list.
        val closed = tertiaryChatsState.await { it is IdleState } as IdleState
        return opened.value.map { it.chatId } to closed.value.map { it.chatId }
    }

    @Test
    fun theAllListShowsEachChatUnderItsState() {
        // u3 is opened but assigned to m2, and the All list still shows it; u2 is closed, so it
        // goes to the second list only.
        desk.answer(
            "desk-api/desk/channels/c1/user-chats",
            chats(
                UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1"),
                UserChat("u2", "c1", state = UserChatState.Closed, userId = "p2"),
                UserChat("u3", "c1", state = UserChatState.Opened, userId = "p3", assigneeId = "m2"),
            ),
        )

        val (opened, closed) = openList("userChatListQuery" to "All").shown()

        assertEquals(listOf("u1", "u3"), opened)
        assertEquals(listOf("u2"), closed)
        // Picks out the opened list's request among those recorded for this path, which shows the
        // list asked for "desc" when no sort order was set.
        val request = desk.takeRequest("desk-api/desk/channels/c1/user-chats") { it.requestUrl!!.queryParameter("state") == "opened" }
        assertEquals("desc", request.requestUrl!!.queryParameter("sortOrder"))
    }

    @Test
    fun theMeListShowsOnlyTheChatsAssignedToMe() {
        // The server also returns u3, assigned to m2, so the assertion below shows the Me list
        // leaves out a returned chat whose assignee is not m1.
        desk.answer(
            "desk-api/desk/channels/c1/my-assigned-user-chats",
            chats(
                UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1", assigneeId = "m1"),
                UserChat("u3", "c1", state = UserChatState.Opened, userId = "p3", assigneeId = "m2"),
            ),
        )

        // For the Me query, userChatListId carries the manager id m1.
        val (opened, _) = openList("userChatListQuery" to "Me", "userChatListId" to "m1").shown()

        assertEquals(listOf("u1"), opened)
        desk.takeRequest("desk-api/desk/channels/c1/my-assigned-user-chats") { it.requestUrl!!.queryParameter("state") == "opened" }
    }

    @Test
    fun theTagListShowsTheChatsWithTheTag() {
        desk.answer(
            "desk-api/desk/channels/c1/user-chats-by-tag",
            chats(UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1", tags = mutableListOf("vip"))),
        )

        // For the Tag query, userChatListId carries the tag key, which the request sends as
        // chatTagKey.
        val (opened, _) = openList("userChatListQuery" to "Tag", "userChatListId" to "vip").shown()

        assertEquals(listOf("u1"), opened)
        desk.takeRequest("desk-api/desk/channels/c1/user-chats-by-tag") { it.requestUrl!!.queryParameter("chatTagKey") == "vip" }
    }

    @Test
    fun theTagListLeavesOutTheChatsWithOtherTags() {
        // The server returns a chat tagged "novip" as well; only u1 is expected, so the list keeps
        // only chats that carry the "vip" tag.
        desk.answer(
            "desk-api/desk/channels/c1/user-chats-by-tag",
            chats(
                UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1", tags = mutableListOf("vip")),
                UserChat("u2", "c1", state = UserChatState.Opened, userId = "p2", tags = mutableListOf("novip")),
            ),
        )

        val (opened, _) = openList("userChatListQuery" to "Tag", "userChatListId" to "vip").shown()

        assertEquals(listOf("u1"), opened)
    }

    @Test
    fun theCallFilterShowsMyOpenedCalls() {
        // Two endpoints are stubbed: the Me list, and the opened calls of manager m1, which hold
        // the phone chat u2.
        desk.answer(
            "desk-api/desk/channels/c1/my-assigned-user-chats",
            chats(UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1", assigneeId = "m1")),
        )
        desk.answer(
            "desk-api/desk/channels/c1/managers/m1/opened-call-user-chats",
            chats(UserChat("u2", "c1", state = UserChatState.Opened, userId = "p2", assigneeId = "m1", mediumType = MediumType.Phone)),
        )
        val list = openList("userChatListQuery" to "Me", "userChatListId" to "m1")
        assertEquals(listOf("u1"), list.shown().first)

        // Switching the filter on makes the list request manager m1's opened calls, checked by the
        // takeRequest below, and the opened list then waits to show only u2.
        list.toggleOpenedCall()

        desk.takeRequest("desk-api/desk/channels/c1/managers/m1/opened-call-user-chats")
        list.openedUserChats.await { (it as? IdleState)?.value?.map { chat -> chat.chatId } == listOf("u2") }
    }

    @Test
    fun theCallFilterOnTheAllListShowsMyOpenedCalls() {
        // The All list takes its calls from the same m1 endpoint: m1 is the manager openList
        // registers for c1.
        desk.answer("desk-api/desk/channels/c1/user-chats", chats(UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1")))
        desk.answer(
            "desk-api/desk/channels/c1/managers/m1/opened-call-user-chats",
            chats(UserChat("u2", "c1", state = UserChatState.Opened, userId = "p2", assigneeId = "m1", mediumType = MediumType.Phone)),
        )
        val list = openList("userChatListQuery" to "All")
        assertEquals(listOf("u1"), list.shown().first)

        list.toggleOpenedCall()

        // Waits until the opened list is replaced by the call list, u2 alone; u1 from the All list
        // must be gone.
        list.openedUserChats.await { (it as? IdleState)?.value?.map { chat -> chat.chatId } == listOf("u2") }
    }

    @Test
    fun aNewSortOrderRequestsTheListsInThatOrder() {
        // Only the opened state's request is checked below, so a single stub serves both states.
        desk.answer("desk-api/desk/channels/c1/user-chats", chats(UserChat("u1", "c1", state = UserChatState.Opened, userId = "p1")))
        val list = openList("userChatListQuery" to "All")
        list.shown()

        // Changing the order makes the view model request the lists again, now with sortOrder
        // "asc".
        list.setSortOrder("asc")

        // The opened list's one: the server keeps requests for the next test, which looks for an opened list's.
        desk.takeRequest("desk-api/desk/channels/c1/user-chats") { it.requestUrl!!.queryParameter("state") == "opened" && it.requestUrl!!.queryParameter("sortOrder") == "asc" }
    }
}
