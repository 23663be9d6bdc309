/*
 * Robolectric tests for the profile screen. Each test seeds Room data sources (managers, roles,
 * operator statuses, bill settings) and, where needed, stub server answers. It then launches the
 * screen through `ProfileIntentFactory` from a bare host activity and turns the main looper until
 * the UI reflects that data. The tests cover the header's name, the screens opened from the status
 * card and the assignable-types row, the long-press call sheet whose first row posts a direct
 * chat, and the header filling in once an operator status is stored after the screen has opened.
 * These tests keep no list of opened controllers, so their screens are not destroyed afterwards.
 */
package com.dordavel.channel.desk.android.feature.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalManagerDataSourceImpl
import app.datasource.local.LocalOperatorStatusDataSourceImpl
import app.datasource.local.RoleDataSourceImpl
import app.solmenex.SolmeNexDialog
import app.profile.launch.ProfileIntentFactory
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.BillSettingDatabase
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.database.database.OperatorStatusDatabase
import io.channel.desk.android.database.database.OperatorStatusTypePresetDatabase
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    companion object {
        /**
         * One stub server shared by every test in the class.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun showsTheManagerItOpensWith() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // The manager is written straight into the local database, so the screen can show the
            // name without any server answer for it.
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
                .saveManager(Manager(id = "m2", channelId = "c1", defaultName = "Ann Lee", removed = false))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The launcher only records the intent on the host's shadow; the next line pops it and
        // builds the screen from it.
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Up to 100 rounds of 50 ms real sleep plus 50 ms of main looper time, about 5 s in all;
        // returning from the test as soon as the name shows is its pass.
        repeat(100) {
            if ("Ann Lee" in texts(screen.binding.root)) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The failure message lists every text found in the view tree, to show what the screen
        // rendered instead.
        assertTrue(texts(screen.binding.root).toString(), "Ann Lee" in texts(screen.binding.root))
    }

    @Test
    fun theStatusCardOpensOperatorStatusSettingsAndTheAssignableTypesRowItsScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // `nextStartedActivity` pops the screen's recorded starts one at a time, so the second
        // assertion sees only the start caused by the second click.
        screen.binding.container.performClick()
        // Only the target's class name is compared; the intent's extras are not checked.
        assertEquals(OperatorStatusSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.binding.secondActionItem.performClick()
        assertEquals(ChatAutoAssignableTypesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun longPressingTheMeetButtonOpensTheCallSheetWhoseFirstRowStartsAnAudioMeet() {
        // Registers the channel for this manager and account on the stub server and signs that
        // account in before any screen opens.
        server.channel("c1", "m1", "a1")
        DeskApp.signIn("a1")
        val me = Manager("m1", "c1", "Kim", roleId = "r1", accountId = "a1", removed = false)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        server.answer("desk-api/desk/channels/c1/brile-mex", BrileMexResponse(emptyList()))
        val app = DeskApp.application
        val on = OperatorStatusType(OperatorStatusType.State("active", "Active"), OperatorStatusType.Type("on", "active", "On"))
        // Seeds the profile's manager with its operator status, the signed-in manager's role with
        // no permissions, and the channel's bill setting. The test's own comment says the sheet's
        // rows stay inert until the channel, bill setting and teams are loaded.
        runBlocking {
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
                .saveManagers(listOf(me, Manager("m2", "c1", "Ann Lee", accountId = "a2", removed = false)))
            RoleDataSourceImpl(RoleDatabase.getDao(app)).saveRole(Role("r1", "c1", "Agent", null, permissions = emptySet()))
            LocalOperatorStatusDataSourceImpl(OperatorStatusDatabase.getDao(app), OperatorStatusTypePresetDatabase.getDao(app))
                .saveOperatorStatus(OperatorStatus("s2", "c1", "m2", on, 1, 1, 1))
            LocalBillSettingDataSourceImpl(BillSettingDatabase.getDao(app)).saveBillSetting(BillSetting("b1", "c1"))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The meet button's long press, once the profile has loaded (its name shows).
        awaitMain(60) { screen.binding.userProfileView.binding.nameText.text.takeIf { it.contentEquals("Ann Lee") } }
        screen.binding.userProfileView.binding.thirdButton.binding.card.performLongClick()

        // The first showing dialog of the sheet's type; `awaitMain` retries until one is shown.
        val sheet = awaitMain { ShadowDialog.getShownDialogs().filterIsInstance<SolmeNexDialog>().firstOrNull { it.isShowing } }
        // Its rows answer taps once the channel, bill setting and teams are loaded.
        awaitMain { sheet.binding.listItem1.takeIf { it.hasOnClickListeners() } }.performClick()
        // Waits for a direct-chat POST whose body names the profile's manager, which shows the tap
        // started the meet with that manager.
        server.takeRequest("POST desk-api/desk/channels/c1/direct-chats") { "m2" in it.body.readUtf8() }
        // The sheet closes itself once its row has been tapped.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theChatButtonAndDetailsShowOnceTheOperatorStatusArrivesAfterTheBareHeader() {
        server.channel("c1", "m1", "a1")
        DeskApp.signIn("a1")
        val me = Manager("m1", "c1", "Kim", roleId = "r1", accountId = "a1", removed = false)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        val app = DeskApp.application
        // A manager of this run's own: a rerun finds no status stored for them.
        val other = "mp${System.nanoTime()}"
        runBlocking {
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
                .saveManagers(listOf(me, Manager(other, "c1", "Bo Park", accountId = "ap3", removed = false)))
            RoleDataSourceImpl(RoleDatabase.getDao(app)).saveRole(Role("r1", "c1", "Agent", null, permissions = emptySet()))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened for the fresh manager, who has no stored operator status, so the screen starts
        // from the bare header.
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch(other)
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val top = screen.binding.userProfileView.binding
        // No operator status yet: the bare header (showManager).
        awaitMain(60) { top.nameText.text.takeIf { it.contentEquals("Bo Park") } }

        // The status arrives: the whole profile (showProfile) on the same header.
        val on = OperatorStatusType(OperatorStatusType.State("active", "Active"), OperatorStatusType.Type("on", "active", "On"))
        // The status is stored after the screen is open, so the test checks that the screen picks
        // it up from the database without being relaunched.
        runBlocking {
            LocalOperatorStatusDataSourceImpl(OperatorStatusDatabase.getDao(app), OperatorStatusTypePresetDatabase.getDao(app))
                .saveOperatorStatus(OperatorStatus("s$other", "c1", other, on, 1, 1, 1))
        }
        // The subtitle showing the stored role's name marks the switch to the full profile; the
        // chat button and details are then checked on the same header binding.
        awaitMain { top.subtitleText.text.takeIf { it.contentEquals("Agent") } }
        assertEquals(View.VISIBLE, top.firstButton.visibility)
        assertEquals(View.VISIBLE, top.details.visibility)
    }

    /**
     * Collects the text of every `TextView` in the tree, depth first in child order, whether or
     * not it is visible. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
