/*
 * Tests the contact tab of the main screen. openTheContactTab signs in and gives the fake server
 * the channel's calls, including a role that grants UserContactRead. It then launches MainActivity
 * through MainLauncher, taps the third bottom tab and waits for the contact title. The tests then
 * work through the top bar's more menu and the segment sheet, whose rows are in a RecyclerView
 * inside a dialog. The activity controller is kept in screen, so the After method can dismiss the
 * dialogs and take the activity down after each test.
 */
package app.chat.state2

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.InitializationProvider
import app.main.MainLauncher
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListActivity
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse
import com.dordavel.channel.desk.android.model.response.UserQueryResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.Role
import io.channel.desk.android.domain.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserSpaceTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Set by openTheContactTab. It stays null in a test that never opened the screen, and the
     * After method allows for that.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Test
    fun theContactTabShowsItsScreenToAManagerWhoMayReadContacts() {
        // Passes only if openTheContactTab finds the contact title in time, since it throws an
        // AssertionError otherwise.
        openTheContactTab()
    }

    @Test
    fun theContactTabsMoreButtonOffersTheBlockedUsersWhichOpenFromThere() {
        val main = openTheContactTab()

        // The top bar's icons (menu, more) show no text; more is the rightmost.
        val more = awaitMain {
            // Clickable nodes with no text anywhere beneath them are taken to be icon buttons.
            val icons = semanticsNodes(main.window.decorView).filter { SemanticsActions.OnClick in it.config && !hasText(it) }
            // Keeps the icons on the topmost row and picks the one with the largest left edge. The
            // result is null while there are no icons, so awaitMain tries again.
            icons.filter { it.boundsInRoot.top == icons.minOf { icon -> icon.boundsInRoot.top } }.maxByOrNull { it.boundsInRoot.left }
        }
        // Calls the node's click action directly.
        more.config[SemanticsActions.OnClick].action!!()
        // The more menu shows as a dialog. The first text in any shown dialog that starts with
        // manageBlockedUser is the menu item.
        val manage = awaitMain { ShadowDialog.getShownDialogs().flatMap { shownTexts(it.window!!.decorView) }.firstOrNull { it.startsWith("manageBlockedUser") } }
        act(main, manage, SemanticsActions.OnClick)

        // Tapping that item must start BlockedUserListActivity.
        assertEquals(BlockedUserListActivity::class.java.name, awaitMain { shadowOf(main).nextStartedActivity }.component?.className)
    }

    @Test
    fun theSegmentSheetsAllUsersRowShowsAllUsersAgainAfterASegmentWasPicked() {
        val base = "desk-api/desk/channels/cContact"
        // A single segment whose condition is an empty AND expression.
        val vip = Segment("s1", "cContact", "VIP", 3, 1_000L, AndExpression(emptyList()))
        server.answer("$base/segments", SegmentListResponse(listOf(vip)))
        server.answer("$base/segments/s1", SegmentResponse(vip))
        // The users query returns one user for the contact list.
        server.answer("POST $base/users", UserQueryResponse(listOf(User("u1", "Lee", channelId = "cContact")), null))
        val main = openTheContactTab()

        // The sheet opens from the all-users header; picking VIP shows that segment's users.
        act(main, "userContact.segment.allUsers", SemanticsActions.OnClick)
        segmentRow("VIP").performClick()
        // Waits until VIP shows on screen, which means the picked segment was applied.
        awaitMain { shownTexts(main.window.decorView).takeIf { "VIP" in it } }

        // The sheet opened again from the VIP header offers all users once more.
        act(main, "VIP", SemanticsActions.OnClick)
        segmentRow("contact.segments.header.default_all").performClick()
        // Passes only once the all-users header is back and VIP is gone. If that never happens,
        // the error lists the texts that were on screen.
        runCatching { awaitMain { shownTexts(main.window.decorView).takeIf { "userContact.segment.allUsers" in it && "VIP" !in it } } }
            .getOrElse { throw AssertionError("not all users in ${shownTexts(main.window.decorView)}") }
    }

    /** The row of the shown segment sheet that shows [text]. */
    private fun segmentRow(text: String): View = runCatching {
        awaitMain {
            // Uses the latest dialog only while it is still showing; its rows are the children the
            // recycler has attached.
            val rows = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.segment_recycler_view)
            // Returns the first row whose texts include text. Null lets awaitMain try again.
            rows?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> text in shownTexts(row) } }
        }
    }.getOrElse { throw AssertionError("no $text row in ${ShadowDialog.getLatestDialog()?.window?.decorView?.let(::shownTexts)}") }

    /** Closes the sheets and the main screen, so nothing of theirs stays live for the next tests. */
    @After
    fun closeTheMainScreen() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Clears the view models before the activity is paused, stopped and destroyed.
        screen?.let { it.get().viewModelStore.clear(); it.pause().stop().destroy() }
        // Runs any work still queued on the main looper, so it finishes before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A node has text if it carries Text itself or if any of its descendants, searched
     * recursively, does.
     */
    private fun hasText(node: SemanticsNode): Boolean =
        SemanticsProperties.Text in node.config || node.children.any { hasText(it) }

    private fun openTheContactTab(): MainActivity {
        animationsOff()
        val base = "desk-api/desk/channels/cContact"
        server.channel("cContact", "mg1", "a1")
        DeskApp.signIn("a1")
        val me = Manager("mg1", "cContact", "Kim", accountId = "a1", removed = false)
        server.answer(base, ChannelResponse(Channel("cContact", defaultName = "Shop"), me, null))
        server.answer("$base/managers/mg1", ManagerResponse(me))
        server.answer("$base/managers", ManagersResponse(listOf(me)))
        server.answer("$base/chat-tags", """{"chatTags":[]}""")
        server.answer("$base/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        server.answer("$base/scheduled-message-count", """{"count":0}""")
        server.answer("POST $base/users-by-query", """{"count":0}""")
        // The manager's role lets them read user contacts.
        server.answer("$base/my-role", RoleBundle(Role("r1", "cContact", "Owner", null, permissions = setOf(Permission("p1", Permission.Action.UserContactRead))), listOf("mg1")))
        DeskApp.component.getPreferenceStore().setDeviceToken("user")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("cContact")
        // also() stores the controller before setup(), so the After method can close it even if
        // setup() throws.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).also { screen = it }.setup().get()

        // The contact tab leaves its skeleton for the contact screen.
        act(main, "thirdBottomTab.tab.title", SemanticsActions.OnClick)
        // Idles the looper on every try, with a limit of 30, until the contact title is shown. If
        // it never appears, the error lists the texts that were on screen.
        runCatching { awaitMain(30) { shadowOf(Looper.getMainLooper()).idle(); shownTexts(main.window.decorView).takeIf { "userSpace.contact.title" in it } } }
            .getOrElse { throw AssertionError("no contact screen in ${shownTexts(main.window.decorView)}") }
        return main
    }
}
