/*
 * Opens ChatActivity on a team chat whose one message already carries five reactions by m1 and a
 * fire reaction by two other managers. It then taps the fire chip, which would add m1's sixth
 * reaction. Setup signs in, registers the channel, stores my manager, opens the socket, and
 * answers the role, group and a one-message page. It then starts the androidx-startup provider and
 * builds the activity. The test expects a showing dialog whose texts include the
 * noMoreReactionDialog description key.
 */
package app.messages.dialog

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Reaction
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The dialog a team chat shows when I react to a message a sixth time.
@RunWith(RobolectricTestRunner::class)
class NoMoreReactionDialogTest {
    companion object {
        /**
         * One DeskServer for every test of the class.
         */
        @ClassRule @JvmField val server = DeskServer()

        /**
         * Base path of the gReactions group's endpoints.
         */
        private const val GROUP = "desk-api/desk/channels/c1/groups/gReactions"
    }

    /**
     * A ChannelSocket per test, bound to the shared server.
     */
    @get:Rule val socket = ChannelSocket(server)

    @Test
    fun aSixthReactionOfMineIsRefusedWithADialogThatSaysWhy() {
        // Five reactions, each by m1 alone, so each of their chips counts 1.
        val mine = listOf("+1", "heart", "clap", "rocket", "wave").map { Reaction(it, listOf("manager-m1")) }
        // The only reaction counting two, and the only one m1 has not joined.
        val theirs = Reaction("fire", listOf("manager-m2", "manager-m3"))
        val message = Message(
            id = "msgReactions", channelId = "c1", chatType = ChatType.Group, chatId = "gReactions", chatKey = "group-gReactions",
            personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hello",
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = listOf(Block("text", "Hello")), webPage = null, log = null,
            reactions = mine + theirs, thread = null,
        )
        DeskApp.signIn("a1")
        server.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/groups/gReactions")
        server.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        // The role grants teamChatRead with scope all to m1.
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"reactionsReader","channelId":"c1","name":"Agent","permissions":[{"id":"p1","action":"teamChatRead","scope":"all"}]},"managerIds":["m1"]}""")
        server.answer(GROUP, GroupResponse(null, null, Group("gReactions", "c1", managerIds = listOf("m1"), title = "Design")))
        server.answer("$GROUP/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        // Creates the androidx-startup provider so its initializers run before the activity is
        // built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "c1", "m1", ChatType.Group, "gReactions")
        // setup takes the activity through create, start and resume; the controller is not kept.
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        // The chip of the reaction others left, the only one counting two.
        val count = awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "2" } } }
        // Climbs from the count text to its first clickable ancestor, the fire chip, and clicks
        // it.
        generateSequence(count) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        // Runs the work the click posted to the main looper before any dialogs are looked for.
        shadowOf(Looper.getMainLooper()).idle()

        // Waits until some showing dialog has texts; the result is those texts.
        val shown = awaitMain { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }.takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), "defaultDt2.messages.noMoreReactionDialog.body.description" in shown)
        // Clearing the store calls onCleared on each view model, which cancels its viewModelScope
        // work. The activity itself is not torn down here.
        activity.viewModelStore.clear()
    }
}
