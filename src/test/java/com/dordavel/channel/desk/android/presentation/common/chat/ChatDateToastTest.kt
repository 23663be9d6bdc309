/*
 * Checks that opening a user chat whose only message is from earlier this year shows that
 * message's full date twice, on the day divider and on the date toast. The desk server answers the
 * chat and messages paths with canned JSON, and the socket rule opens the channel's socket for the
 * chat. A manager saved in the local database, a workspace id and a sign-in are put in place
 * before the activity is built. The controller is kept in a field so the after-hook can clear its
 * view models and destroy it even when the test fails.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.datasource.local.LocalManagerDataSourceImpl
import app.util2.DateFormatType
import app.util2.ReportingJson
import app.util2.TimeUtils2
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatDateToastTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val socket = ChannelSocket(server)

    private var controller: ActivityController<ChatActivity>? = null

    @After fun close() {
        controller?.get()?.viewModelStore?.clear()
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theDateToastOfAMessageFromEarlierThisYearShowsItsDate() {
        // A message this year, but not today: the 1st of January, or the 2nd when today is the 1st.
        val today = LocalDate.now()
        // Picks a day in the current year other than today. On 1 January it uses the 2nd; on any
        // other day it uses the 1st. For example, on 5 March it gives 1 January of that year.
        val day = LocalDate.of(today.year, 1, if (today.dayOfYear == 1) 2 else 1)
        // Noon in the system zone stays well away from midnight, so the epoch millis fall on that
        // day in that zone.
        val createdAt = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val chat = "desk-api/desk/channels/1/user-chats/uc-date-toast"
        val message = Message(
            id = "msg-date-toast", channelId = "1", chatType = ChatType.UserChat, chatId = "uc-date-toast", chatKey = "userChat-uc-date-toast",
            personType = "user", personId = "u1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, email = null, plainText = "New year",
            createdAt = createdAt, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
            thread = null,
        )
        server.answer("$chat/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        server.answer(chat, """{"userChat":{"id":"uc-date-toast","channelId":"1","userId":"u1","state":"opened"},"user":{"id":"u1","channelId":"1","name":"Kim"}}""")
        // The workspace id, the stored manager m1 and the sign-in must all exist before the socket
        // opens and the screen starts.
        DeskApp.component.getPreferenceStore().setWorkspaceId("a1")
        runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(Manager("m1", "1")) }
        DeskApp.signIn("a1")
        socket.open("1", "m1", "/user-chats/uc-date-toast")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "1", "m1", ChatType.UserChat, "uc-date-toast")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).also { controller = it }.setup().get()

        // The date shows twice while the toast is up: on the day's divider and on the toast.
        val date = TimeUtils2.formatDate(createdAt, dateFormatStrategy = DateFormatType.Full)
        var shown = emptyList<String>()
        // runCatching turns a failed wait into a failed Result, so the assert below can report the
        // texts last seen. The closure copies them into shown on every poll. The wait ends once
        // the formatted date appears exactly twice.
        val toast = runCatching { awaitMain(10) { shownTexts(activity.window.decorView).also { shown = it }.takeIf { it.count { text -> text == date } == 2 } } }
        assertTrue("no toast of $date in $shown", toast.isSuccess)
    }
}
