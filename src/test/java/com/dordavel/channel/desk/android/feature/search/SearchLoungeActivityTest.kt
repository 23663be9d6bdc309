/*
 * Robolectric tests for the search lounge. `search` signs in, registers a channel on the stub
 * server, opens the lounge through `SearchLoungeBuilder` with a search type and starting page, and
 * types a query. `results` then polls one pager page's result list until it holds a given row
 * count. Most tests stub an endpoint, check the rows and the query parameters or body of the
 * request the page sent, and some open the filter chips' sheets to check what they offer and what
 * they add to the next search. Between tests, `closeScreens` dismisses shown dialogs and destroys
 * the opened controllers in reverse order. A fake contacts provider serves two device contacts to
 * the device-contact page.
 */
package com.dordavel.channel.desk.android.feature.search

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalChannelDataSourceImpl
import app.datasource.local.LocalManagerDataSourceImpl
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.MondrianDialog
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandChips
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandCommonSelectorContentView
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandKeySelectorContentView
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse
import com.dordavel.channel.desk.android.model.response.UserQueryResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import search.adapter.SearchPagerAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchLoungeActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /** The screens each test opened, destroyed after it. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        // Dialogs are dismissed first so that none stays in `ShadowDialog`'s shown list for the
        // next test's `getLatestDialog` or `getShownDialogs` to find.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        opened.asReversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * A group message in channel c1 with every optional field null; only its id and plain text
     * vary between calls.
     */
    private fun message(id: String, text: String) = Message(
        id = id, channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = text,
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
        thread = null,
    )

    /** Opens the lounge of [channelId] as the team chat screen does and types [query] into its search box. */
    private fun search(type: SearchLoungeType, page: SearchCommandHistory.Type, query: String, channelId: String = "c1"): SearchLoungeActivity {
        // The account is signed in and the channel registered on the stub server before the lounge
        // opens, so the screen's first calls find both.
        DeskApp.signIn("a1")
        desk.channel(channelId, "m1", "a1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        SearchLoungeBuilder(host).setChannelId(channelId).setManagerId("m1").withSearchType(type)
            .withInitialPageType(page).start()
        val screen = Robolectric.buildActivity(SearchLoungeActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().also { opened += it }.get()
        // Setting the search view's value is what starts the search on the pages.
        screen.binding.searchView.value = query
        return screen
    }

    /** The result list of the lounge's page at [position], once it holds [count] rows. */
    private fun results(screen: SearchLoungeActivity, position: Int, count: Int): RecyclerView {
        // Pages are indexed by pager position; the tests use 0 for messages, 1 for chats, 2 for
        // managers or device contacts, and 3 for users.
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[position]
        val list = page.findViewById<RecyclerView>(R.id.search_second_recycler_view)!!
        // Up to 200 rounds of 50 ms sleep plus 50 ms of looper time, about 10 s; the count is read
        // from the adapter, so rows need not be laid out yet.
        repeat(200) {
            if (list.adapter?.itemCount == count) return list
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("page $position shows ${list.adapter?.itemCount} results")
    }

    @Test
    fun aQuerySearchesTheChannelsTeamChatMessagesAndShowsTheHits() {
        // The hit is the message serialized with the app's own JSON settings, wrapped in the hits
        // and groups shape that the page parses.
        desk.answer("desk-api/desk/channels/c1/messages",
            """{"hits":[{"source":${ReportingJson.json.encodeToString(message("x1", "hello there"))}}],"groups":[]}""")
        val screen = search(SearchLoungeType.Team, SearchCommandHistory.Type.Team.Message, "hello")

        assertEquals(View.VISIBLE, results(screen, 0, 1).visibility)
        val request = desk.takeRequest("desk-api/desk/channels/c1/messages")
        // The team message search sends the chat type, the typed query and a limit of 25 as query
        // parameters.
        assertEquals("team-chat", request.requestUrl!!.queryParameter("chatType"))
        assertEquals("hello", request.requestUrl!!.queryParameter("query"))
        assertEquals("25", request.requestUrl!!.queryParameter("limit"))
    }

    @Test
    fun aQuerySearchesTheChannelsTeamChatsAndShowsThem() {
        desk.answer("desk-api/desk/channels/c1/zalsa-nia",
            ZalsaNiaResponse(listOf(Group("g1", "c1", title = "hello team")), emptyList(), emptyList()))
        val screen = search(SearchLoungeType.Team, SearchCommandHistory.Type.Team.Chat, "hello")

        assertEquals(View.VISIBLE, results(screen, 1, 1).visibility)
        // The predicate skips any request for the chats endpoint whose keyword is not the typed
        // text.
        desk.takeRequest("desk-api/desk/channels/c1/zalsa-nia") { it.requestUrl!!.queryParameter("keyword") == "hello" }
    }

    @Test
    fun aNewTeamChatQueryClearsTheEarlierHitsEvenWhenItsSearchFails() {
        desk.answer("desk-api/desk/channels/c1/zalsa-nia",
            ZalsaNiaResponse(listOf(Group("g1", "c1", title = "hello team")), emptyList(), emptyList()))
        val screen = search(SearchLoungeType.Team, SearchCommandHistory.Type.Team.Chat, "hello")
        results(screen, 1, 1)
        // From here on the same endpoint fails with a 500, so the next query's search fails.
        desk.answer("desk-api/desk/channels/c1/zalsa-nia", """{"type":"serverError","errors":[{"message":"down"}]}""", 500)

        screen.binding.searchView.value = "bye"
        // Waits for the chats page to drop to zero rows, which shows the earlier hit is cleared
        // even though the new search failed.
        results(screen, 1, 0)
        // The messages page searches "bye" too; taking that request keeps it from a later test.
        desk.takeRequest("desk-api/desk/channels/c1/messages") { it.requestUrl!!.queryParameter("query") == "bye" }
    }

    @Test
    fun aQueryFindsTheChannelsManagersByName() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // The managers page finds managers in the local database; the query matches one of the
            // two names, so one row is expected.
            LocalManagerDataSourceImpl(DatabaseProvider().provideManagerDao(app)).saveManagers(
                listOf(
                    Manager("m1", "c1", "Kim", accountId = "a1", removed = false),
                    Manager("m2", "c1", "Lee", accountId = "a2", removed = false),
                )
            )
        }
        val screen = search(SearchLoungeType.Team, SearchCommandHistory.Type.Team.Manager, "Lee")

        assertEquals(View.VISIBLE, results(screen, 2, 1).visibility)
    }

    @Test
    fun aQuerySearchesTheChannelsUserChatsAndShowsThem() {
        // Only the one user chat is filled; the other lists in the response are empty.
        desk.answer("desk-api/desk/channels/c1/user-chats",
            UserChatSearchResponse(null, listOf(UserChat(id = "uc1", channelId = "c1", userId = "u1")), emptyList(),
                emptyList(), emptyList(), emptyList()))
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.Chat, "hello")

        assertEquals(View.VISIBLE, results(screen, 1, 1).visibility)
        val request = desk.takeRequest("desk-api/desk/channels/c1/user-chats")
        assertEquals("hello", request.requestUrl!!.queryParameter("query"))
        assertEquals("25", request.requestUrl!!.queryParameter("limit"))
    }

    /** The users page searches only in a channel kept on the device with its bill setting. */
    private fun storeTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // Saves the channel and its bill setting locally; without them the users page does not
            // search.
            LocalChannelDataSourceImpl(DatabaseProvider().provideChannelDao(app)).saveChannel(Channel("c1", defaultName = "Shop"))
            LocalBillSettingDataSourceImpl(DatabaseProvider().provideBillSettingDao(app)).saveBillSetting(BillSetting("b1", "c1"))
        }
    }

    @Test
    fun aQuerySearchesTheChannelsUsersByNameEmailOrNumber() {
        storeTheChannel()
        // The response's second argument is the next-page cursor; null means there is no further
        // page.
        desk.answer("desk-api/desk/channels/c1/users", UserQueryResponse(listOf(User("u1", "hello kim", channelId = "c1")), null))
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.User, "hello")

        assertEquals(View.VISIBLE, results(screen, 3, 1).visibility)
        val request = desk.takeRequest("desk-api/desk/channels/c1/users")
        // The users search sends its sort order and a limit of 50 as query parameters and the
        // typed text in the request body.
        assertEquals("desc", request.requestUrl!!.queryParameter("sortOrder"))
        assertEquals("50", request.requestUrl!!.queryParameter("limit"))
        assertTrue(request.body.readUtf8().contains("hello"))
    }

    @Test
    fun theUsersPageLoadsTheNextPageAtTheListsEnd() {
        storeTheChannel()
        // The cursor "n1" leaves a next page to load, so `onLoadMore` has something to fetch.
        desk.answer("desk-api/desk/channels/c1/users", UserQueryResponse(listOf(User("u1", "hello kim", channelId = "c1")), "n1"))
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.User, "hello")
        results(screen, 3, 1)

        desk.answer("desk-api/desk/channels/c1/users", UserQueryResponse(listOf(User("u2", "hello lee", channelId = "c1")), null))
        (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[3].onLoadMore()
        // The second page is appended to the first, giving two rows.
        results(screen, 3, 2)
    }

    @Test
    fun theUsersNextPageSearchesTheTypedTextAloneWhenASegmentIsPicked() {
        storeTheChannel()
        // A tag rule matching the value "gold", nested into a segment; the test later finds "gold"
        // in a request body to know the segment's search ran.
        val gold = LeafExpression(listOf("gold"), StringOperator.In, DataType.String, "tag")
        val vip = Segment("s1", "c1", "VIP", 3, 1_000L, AndExpression(listOf(OrExpression(listOf(gold)))))
        desk.answer("desk-api/desk/channels/c1/segments", SegmentListResponse(listOf(vip)))
        desk.answer("desk-api/desk/channels/c1/segments/s1", SegmentResponse(vip))
        desk.answer("POST desk-api/desk/channels/c1/users-by-query", """{"count":0}""")
        desk.answer("desk-api/desk/channels/c1/users", UserQueryResponse(listOf(User("u1", "hello kim", channelId = "c1")), null))
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.User, "hello")
        results(screen, 3, 1)
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[3]

        desk.answer("desk-api/desk/channels/c1/users", UserQueryResponse(
            listOf(User("u1", "hello kim", channelId = "c1"), User("u2", "hello lee", channelId = "c1")), "n1"))
        // Calls the chip's click handler directly with an empty segment command, which opens the
        // segment picker dialog.
        page.findViewById<SearchCommandChips>(R.id.search_command_chips)!!
            .onSearchCommandClick!!(SearchCommand(SearchCommandKey.ChannelUser.Segment, emptyList()))
        // The segment list leads with the all-users row, so VIP is its second row.
        val segments = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.segment_recycler_view)!!
        awaitMain { segments.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // The body is cloned so that reading it for the check does not consume the buffer of the
        // recorded request.
        desk.takeRequest("POST desk-api/desk/channels/c1/users") { it.body.clone().readUtf8().contains("gold") }

        // The page fetches nothing while the segment's search still runs, so it is asked until it does.
        val next = awaitMain {
            page.onLoadMore()
            // A wait of 0 makes `takeRequest` return or fail at once; `runCatching` turns a miss
            // into null, so `awaitMain` calls `onLoadMore` again on its next round.
            runCatching { desk.takeRequest("POST desk-api/desk/channels/c1/users", 0) { it.requestUrl!!.queryParameter("since") == "n1" } }.getOrNull()
        }
        val body = next.body.readUtf8()
        // The next page must carry the typed text as a quoted string and no `segment:` term, even
        // while the segment is picked.
        assertTrue(body, body.contains("\"hello\""))
        assertFalse(body, body.contains("segment:"))
    }

    @Test
    fun anAssigneePickedInTheFilterGoesIntoTheNextUserChatSearch() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            LocalManagerDataSourceImpl(DatabaseProvider().provideManagerDao(app)).saveManagers(
                listOf(
                    Manager("m1", "cAssign", "Kim", accountId = "a1", removed = false),
                    Manager("m2", "cAssign", "Lee", accountId = "a2", removed = false),
                )
            )
        }
        // A channel of its own: managers that other tests store in c1 would join the list.
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.Chat, "hello", "cAssign")
        // Takes the first search request, so the check below can only match a request sent after
        // the filter is saved.
        desk.takeRequest("desk-api/desk/channels/cAssign/user-chats")
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[1]

        // Opens the assignee selector by calling the chip's handler directly with an empty
        // assignee command.
        page.findViewById<SearchCommandChips>(R.id.search_command_chips)!!
            .onSearchCommandClick!!(SearchCommand(SearchCommandKey.UserChat.Assignee, emptyList()))
        val selector = ShadowDialog.getLatestDialog()
            .findViewById<SearchCommandCommonSelectorContentView>(R.id.search_command_content_view)!!
        // The managers load asynchronously; the loop waits for the leading entry plus the two
        // stored managers.
        for (i in 1..200) {
            if (selector.item?.items.orEmpty().size == 3) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val items = selector.item!!.items
        assertEquals(listOf("null", "Kim", "Lee"), items.map { it.displayValue })
        // Picks the last entry, the manager with id m2, and saves the selection.
        selector.onItemClick(items.last())
        selector.onSaveClick()

        desk.takeRequest("desk-api/desk/channels/cAssign/user-chats") {
            // The saved assignee is written into the query text ahead of the typed words, as
            // `assignee:manager-m2 hello`.
            it.requestUrl!!.queryParameter("query") == "assignee:manager-m2 hello"
        }
    }

    @Test
    fun withTheCallAnalyticsRenewalTheMissedReasonFilterOffersTheRenewedReasons() {
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.Chat, "hello")
        desk.takeRequest("desk-api/desk/channels/c1/user-chats")
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[1]

        page.findViewById<SearchCommandChips>(R.id.search_command_chips)!!
            .onSearchCommandClick!!(SearchCommand(SearchCommandKey.UserChat.MissedReason, emptyList()))
        val sheet = ShadowDialog.getLatestDialog()
        // What the sheet hands its selector when the channel has the call analytics renewal.
        sheet.findViewById<SearchCommandKeySelectorContentView>(R.id.key_selector)!!.callAnalyticsRenewalEnabled = true
        // The sheet draws in its own window, so its texts and semantics nodes are read from that
        // window's decor view.
        val window = sheet.window!!.decorView
        // Waits until a reason key shows at the top of the list; the next line checks that one
        // reason key is not among the first texts shown.
        val top = awaitMain { shownTexts(window).takeIf { "userChat.missedReason.notInOperation" in it } }
        assertFalse(top.toString(), "userChat.missedReason.userLeft" in top)

        // The list's end: the renewed reasons come after the ones both lists hold.
        awaitMain { semanticsNodes(window).firstOrNull { it.config.contains(SemanticsActions.ScrollBy) } }
            .config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        // A timeout becomes an assertion failure that lists the texts shown.
        runCatching { awaitMain { shownTexts(window).takeIf { "userChat.missedReason.wfEndCall" in it } } }
            .getOrElse { throw AssertionError("no renewed reason in ${shownTexts(window)}") }
    }

    @Test
    fun aFailedWorkflowFetchInTheFilterShowsTheServersErrorAndKeepsTheSearchOpen() {
        desk.answer("POST desk-api/desk/channels/c1/workflow-triggers",
            """{"type":"serverError","errors":[{"message":"Workflows are unavailable"}]}""", 500)
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.Chat, "hello")
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[1]

        page.findViewById<SearchCommandChips>(R.id.search_command_chips)!!
            .onSearchCommandClick!!(SearchCommand(SearchCommandKey.UserChat.Workflow, emptyList()))
        val selector = ShadowDialog.getLatestDialog()
        // The selector's open sends the workflow fetch; taking it confirms the request went out
        // before the error is awaited.
        desk.takeRequest("POST desk-api/desk/channels/c1/workflow-triggers")
        var error: MondrianDialog? = null
        // Up to 200 rounds of 50 ms sleep plus 50 ms of looper time, waiting for the error dialog
        // to be shown.
        for (i in 1..200) {
            error = ShadowDialog.getShownDialogs().filterIsInstance<MondrianDialog>().firstOrNull()
            if (error != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        assertEquals("Workflows are unavailable", error!!.binding.title.text.toString())
        // The failed fetch leaves both the selector sheet and the lounge open.
        assertTrue(selector.isShowing)
        assertFalse(screen.isFinishing)
    }

    /** The device's contacts provider with two people: Park has a number, Choi an email. */
    class DeviceContacts : ContentProvider() {
        /**
         * Each row is a raw contact id, a MIME type and the data value; two rows per contact,
         * joined by their shared id.
         */
        private val rows = listOf(
            arrayOf("7", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Park Jimin"),
            arrayOf("7", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+82 10-1234-5678"),
            arrayOf("8", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Choi Yuna"),
            arrayOf("8", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "yuna@example.com"),
        )

        /**
         * Ignores the URI, selection, arguments and order and returns all rows. Each column is
         * filled by name from the requested projection: `version` is "1", the raw contact id, MIME
         * type and DATA1 come from the row, and any other column is null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                rows.forEach { (id, type, data) ->
                    addRow(projection!!.map {
                        when (it) {
                            "version" -> "1"
                            ContactsContract.Data.RAW_CONTACT_ID -> id
                            ContactsContract.Data.MIMETYPE -> type
                            ContactsContract.Data.DATA1 -> data
                            else -> null
                        }
                    })
                }
            }

        /**
         * Returning true reports the provider as loaded; the provider takes no writes, with
         * inserts returning null and deletes and updates reporting zero rows.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun withTheContactsPermissionTheDeviceContactPageListsTheMatchingDeviceContacts() {
        // The permission is granted and the fake provider registered under the contacts authority
        // before the lounge opens, so the page's contact queries reach `DeviceContacts`.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val screen = search(SearchLoungeType.User, SearchCommandHistory.Type.User.DeviceContact, "Park")
        val page = (screen.binding.viewPager.adapter as SearchPagerAdapter).pages[2]

        // The page's button is tapped before the contacts are awaited.
        page.findViewById<View>(R.id.search_second_button)!!.performClick()

        // Only one of the two fake contacts matches the query, so one row is expected.
        val contacts = results(screen, 2, 1)
        assertEquals(View.VISIBLE, contacts.visibility)
        // Once results show, the layout with the button is hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.search_second_layout)!!.visibility)
    }
}
