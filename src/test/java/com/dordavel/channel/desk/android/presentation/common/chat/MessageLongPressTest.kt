package com.dordavel.channel.desk.android.presentation.common.chat

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.storeMyManager
import com.dordavel.channel.desk.android.testing.ChannelSocket
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MessageLongPressTest {
    companion object {
        @ClassRule @JvmField val server = DeskServer()

        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
    }

    @get:Rule val socket = ChannelSocket(server)

    private val hello = Message(
        id = "msg1", channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hello",
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = listOf(Block("text", "Hello")), webPage = null, log = null, reactions = null,
        thread = null,
    )

    @Test
    fun aLongPressedMessageOffersItsOptionsAndIsDeletedOnceTheDeleteIsConfirmed() {
        DeskApp.signIn("a1")
        server.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/groups/g1")
        server.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"Agent","permissions":[]},"managerIds":["m1"]}""")
        server.answer(GROUP, GroupResponse(null, null, Group("g1", "c1", managerIds = listOf("m1"), title = "Design")))
        server.answer("$GROUP/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(hello))) }.toString())
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "c1", "m1", ChatType.Group, "g1")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        act(activity, "Hello", SemanticsActions.OnLongClick)
        act(activity, "ch_delete", SemanticsActions.OnClick)
        act(activity, "delete", SemanticsActions.OnClick)

        server.takeRequest("DELETE $GROUP/messages/msg1")
    }

    // Runs the action of the node that shows [text] on the screen or a dialog over it, or of the
    // nearest one around it that has it. Compose lays out a changed tree when it draws, which
    // Robolectric doesn't: the roots are laid out here, as Compose's test rule does.
    private fun act(activity: Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        val roots = { listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }
        val node = runCatching { awaitMain { roots().flatMap { semanticsNodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } } }
            .getOrElse { throw AssertionError("no $text in ${roots().flatMap { shownTexts(it) }}") }
        generateSequence(node) { it.parent }.first { it.config.contains(action) }.config[action].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
