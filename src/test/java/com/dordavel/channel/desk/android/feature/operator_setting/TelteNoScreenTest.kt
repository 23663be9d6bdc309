/*
 * Compose-based tests of the operator setting screen and its search screen, driven through
 * semantics nodes. Each test sets up its own channel, manager and account ids on the shared server
 * and signs in before opening a screen through OpenedScreens. The search icon is found by position
 * next to the title, because it has no text. Banner and error checks wait on shown texts and on
 * the latest dialog. The two private helpers read node texts and decide whether a node or any of
 * its descendants has text.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalZalviLixDataSourceImpl
import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixSummaryResponse
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.FeatureAvailability
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ZalviLixLimit
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import operators.OperatorNavigator
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TelteNoScreenTest {

    companion object {
        /**
         * One fake desk server for the class; each test uses its own ids, such as tn-c1 and tn-c2,
         * so the answers set up for one test are not used by another.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Rule that opens screens from a host and keeps them for the test.
     */
    @get:Rule val screens = OpenedScreens()

    @Test
    fun theSearchIconOpensTheOperatorSearchForTheChannelAndManager() {
        server.channel("tn-c1", "tn-m1", "tn-a1")
        DeskApp.signIn("tn-a1")
        val title = "telteNo.title"
        // The lambda receives the host and starts the operator screen for tn-c1 as tn-m1.
        val screen = screens.open(screens.host(), title) { OperatorNavigator.createLauncher(it, "tn-c1", "tn-m1").start() }

        // The search icon is the rightmost textless button level with the title.
        val search = awaitMain {
            // All semantics nodes under the window, read fresh on each pass.
            val all = semanticsNodes(screen.window.decorView)
            // Returns null until a node holding the title text has been laid out, which makes
            // awaitMain try again.
            val label = all.firstOrNull { title in texts(it) }?.boundsInRoot ?: return@awaitMain null
            // Keeps the clickable nodes that have no text anywhere inside them and whose vertical
            // range contains the title's centre, then picks the one with the largest left edge.
            // With buttons at left 10 and 300, the 300 one is picked.
            all.filter { SemanticsActions.OnClick in it.config && !hasText(it) && label.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }
                .maxByOrNull { it.boundsInRoot.left }
        }
        // Runs the node's click action directly instead of sending a touch.
        search.config[SemanticsActions.OnClick].action!!()

        // The search screen should receive the same channel and manager ids as extras.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(TelteNoSearchActivity::class.java.name, started.component?.className)
        assertEquals("tn-c1", started.getStringExtra("channelId"))
        assertEquals("tn-m1", started.getStringExtra("managerId"))
    }

    @Test
    fun theSeatUsageBannerCountsTheRemovedManagersStillInSettlement() {
        server.channel("tn-c2", "tn-m2", "tn-a2")
        DeskApp.signIn("tn-a2")
        // Lee left the channel but still counts toward settlement; the operator seats are limited to 5.
        server.answer("desk-api/desk/channels/tn-c2/operator-seats", ManagersResponse(listOf(Manager("tn-m3", "tn-c2", "Lee", removed = true))))
        // Empty operator statuses let the list load without rows.
        server.answer("POST desk-api/desk/channels/tn-c2/managers-operator-statuses", ManagersOperatorStatusesByQueryResponse(emptyList(), emptyList()))
        // Usage summary for the Operator feature, with 1.0 used.
        server.answer("desk-api/desk/channels/tn-c2/zalvi-lix-summary", ZalviLixSummaryResponse(ZalviLixSummary(Feature.Operator, 1.0, false)))
        // Bill setting, feature availability and a system seat limit of 5.0 are stored locally
        // before launch, because the banner reads them from the database.
        runBlocking {
            LocalBillSettingDataSourceImpl(DatabaseProvider().provideBillSettingDao(DeskApp.application)).saveBillSetting(BillSetting("tn-b", "tn-c2"))
            LocalZalviLixDataSourceImpl(DatabaseProvider().provideZalviLixDao(DeskApp.application)).run {
                saveFeatureAvailability(FeatureAvailability("tn-fa", "tn-c2", Feature.Operator, limited = false))
                saveZalviLixLimit(ZalviLixLimit("tn-l", "tn-c2", Feature.Operator, system = 5.0, manual = null))
            }
        }
        val screen = screens.open(screens.host(), "telteNo.title") { OperatorNavigator.createLauncher(it, "tn-c2", "tn-m2").start() }

        // Passes once a shown text contains the removed-count key.
        awaitMain { shownTexts(screen.window.decorView).firstOrNull { "zalviLix.usage.removed.count" in it } }
    }

    @Test
    fun aServerErrorSearchingTheOperatorsShowsOnTheSearchScreen() {
        server.channel("tn-c3", "tn-m3", "tn-a3")
        DeskApp.signIn("tn-a3")
        // The 500 response carries a typed error body whose message the search screen is expected
        // to show.
        server.answer(
            "POST desk-api/desk/channels/tn-c3/managers-operator-statuses",
            """{"type":"serverError","errors":[{"message":"The search is down."}]}""",
            code = 500,
        )
        // Started as the operator setting screen's search icon starts it.
        val screen = screens.open(screens.host(), null) {
            // Starts the search screen with the same two extras the operator screen sends.
            it.startActivity(Intent(it, TelteNoSearchActivity::class.java).putExtra("channelId", "tn-c3").putExtra("managerId", "tn-m3"))
        }

        // The search field is the first node that supports SetText.
        val field = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { SemanticsActions.SetText in it.config } }
        // Typing "Lee" through the SetText action starts the search request.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Lee"))

        // Confirms that the POST was made before waiting for its error to show.
        server.takeRequest("POST desk-api/desk/channels/tn-c3/managers-operator-statuses")
        // Waits for the latest dialog to show a text starting with the server's message;
        // startsWith allows extra text after it.
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { shownTexts(it.window!!.decorView).any { it.startsWith("The search is down.") } } }
        // The error shows as a dialog, and the search screen stays open.
        assertEquals(false, screen.isFinishing)
    }

    /**
     * The node's own text values, or an empty list when it has none.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * True when the node or any node below it carries text, so a button whose label is a child
     * node is not taken for an icon.
     */
    private fun hasText(node: SemanticsNode): Boolean =
        SemanticsProperties.Text in node.config || node.children.any { hasText(it) }
}
