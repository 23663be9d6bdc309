/*
 * Drives the main screen's menu as an active operator who turns do-not-disturb on, and checks that
 * an inactive status is asked for first. The fake server answers the channel, the managers with an
 * active status, the account, the status presets, the status PATCH and the do-not-disturb PUT.
 * Sign-in and the stored space follow, and the main activity is built from the launcher's intent.
 * The test waits until the presets are in the local database, opens Me, taps the row's switch and
 * picks Lunch. It then reads both requests off the server.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.MainLauncher
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusTypePresetsResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import io.channel.desk.android.database.database.OperatorStatusTypePresetDatabase
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuDoNotDisturbTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private lateinit var main: MainActivity

    /**
     * Clearing the store ends the main screen's view models, whose loading would otherwise run on
     * past the test.
     */
    @After
    fun stop() = main.viewModelStore.clear()

    @Test
    fun anActiveOperatorTurningDoNotDisturbOnPicksAnInactiveStatusFirst() {
        animationsOff()
        server.channel("c1", "m1", "a1")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // Active state with the chat type labelled Chatting, the text the opened menu is awaited
        // by.
        val active = OperatorStatusType(OperatorStatusType.State("active", "Active"), OperatorStatusType.Type("chat", "active", "Chatting"))
        val lunch = OperatorStatusType.Type("lunch", "away", "Lunch")
        // Lunch is a type under the away state; the pair is what the PATCH answer reports
        // afterwards.
        val away = OperatorStatusType(OperatorStatusType.State("away", "Away"), lunch)
        // The manager, an operator, as the channel and the manager lists give it.
        val me = Manager("m1", "c1", "Kim", accountId = "a1", removed = false, operator = true)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        server.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(me))
        // The manager list carries status s1 with the active type, which is what makes the
        // operator active at the start.
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(me), listOf(OperatorStatus("s1", "c1", "m1", active, 1, 1, 1))))
        // The signed-in account, which the main screen refreshes and the menu shows.
        server.answer("desk-api/desk/account/touch", AccountResponse(Account("a1", "kim@shop.test"), null, null, null))
        // The presets list one state, away, with lunch as its only type, so Lunch is the choice
        // offered.
        server.answer("desk-api/desk/operator-status-types", OperatorStatusTypePresetsResponse(listOf(OperatorStatusTypePreset(away.state, listOf(lunch)))))
        // Answers the status change as if it took: the same status id, now away.
        server.answer("PATCH desk-api/desk/channels/c1/managers/m1/operator-status", OperatorStatusResponse(OperatorStatus("s1", "c1", "m1", away, 1, 2, 2)))
        server.answer("PUT desk-api/desk/channels/c1/do-not-disturb", ManagerResponse(me))
        DeskApp.signIn("a1")
        // The team space, where the menu is the Me tab.
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        // The launcher starts its intent from this screen, and Robolectric records it so the next
        // line can build MainActivity from it.
        val host = DeskApp.screen()
        MainLauncher.create(host).start("c1")
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The menu reads the presets once, when it opens: after the main screen has stored them.
        awaitMain { runBlocking { OperatorStatusTypePresetDatabase.getDao(main).getStatusTypes() }.takeIf { it.isNotEmpty() } }
        // Opening the Me tab shows the menu with the operator's current status.
        act(main, "Me", SemanticsActions.OnClick)
        // A timeout becomes an AssertionError that lists every text on screen.
        runCatching { awaitMain { texts().takeIf { "Chatting" in it } } }.getOrElse { throw AssertionError("no status in ${texts()}") }

        // The switch sits in the do-not-disturb row, which opens the setting screen when tapped itself.
        val row = awaitMain { semanticsNodes(main.window.decorView).firstOrNull { "doNotDisturb.title" in texts(it) } }
        // Walks up from the title to the first ancestor that takes taps, the row itself.
        val rowClick = generateSequence(row) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        // Searches only the row's children and grandchildren, so the click found is the switch's,
        // not the row's own.
        rowClick.children.flatMap { listOf(it) + it.children }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
        // Choosing Lunch is the inactive status that has to come before do-not-disturb.
        act(main, "Lunch", SemanticsActions.OnClick)

        // Reads operatorStatusTypeId from the PATCH body; it must be "lunch", the id of the chosen
        // type.
        assertEquals("lunch", server.takeRequest("PATCH desk-api/desk/channels/c1/managers/m1/operator-status").body.readUtf8()
            .let { Json.parseToJsonElement(it).jsonObject["operatorStatusTypeId"]!!.jsonPrimitive.content })
        // Takes the do-not-disturb request as well; its body is not checked.
        server.takeRequest("PUT desk-api/desk/channels/c1/do-not-disturb")
    }

    /**
     * Every text of every semantics node, flattened, for the waits and the failure message.
     */
    private fun texts() = semanticsNodes(main.window.decorView).flatMap { texts(it) }

    /**
     * The node's Text values as strings, or an empty list when it has none.
     */
    private fun texts(node: androidx.compose.ui.semantics.SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
