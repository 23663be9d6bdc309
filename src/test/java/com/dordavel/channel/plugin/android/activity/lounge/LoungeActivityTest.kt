/*
 * Checks how the plug-in's lounge opens from the desk app's Me tab and shows the server's chats
 * and live messages. openMe signs in and opens the main screen on Me. openLounge then boots the
 * plug-in, answers the lounge route with chat uc1, taps the contact row and builds the lounge from
 * the intent it started. Tests read the lounge's views and push updates through the plug-in
 * socket. After each test, stop clears the main screen's view models and shuts the plug-in down,
 * so a booted plug-in does not carry into the next test.
 */
package com.dordavel.channel.plugin.android.activity.lounge

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.PLUGIN_USER
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.google.android.material.tabs.TabLayout
import io.channel.desk.android.domain.model.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoungeActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * The main screen of the current test, kept so that stop can clear it.
     */
    private var main: MainActivity? = null

    @After
    fun stop() {
        main?.viewModelStore?.clear()
        ChannelIO.shutdown()
    }

    /** The desk's main screen in the team space, where the menu is the Me tab. */
    private fun openMe(): MainActivity {
        animationsOff()
        server.channel("c1", "m1", "a1")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // The signed-in account, which the main screen refreshes and the menu shows.
        server.answer("desk-api/desk/account/touch", AccountResponse(Account("a1", "kim@shop.test"), null, null, null))
        DeskApp.signIn("a1")
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        val host = DeskApp.screen()
        MainLauncher.create(host).start("c1")
        // The main screen is built from the launcher's started intent, and the Me tab is then
        // clicked through its semantics action.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            .also { main = it; act(it, "Me", SemanticsActions.OnClick) }
    }

    /**
     * The lounge as the Me tab's contact row opens it, with the plug-in booted (while the app is in
     * front, as a saved profile boots it) and one chat on the server.
     */
    private fun openLounge(user: String = PLUGIN_USER): LoungeActivity {
        val me = openMe()
        bootPlugin(server, user = user)
        // One chat, uc1. Its front message pm1 is a minute old and its update time is now.
        server.answer("front/v8/channels/pc1/lounge", """{"userChats":[{"id":"uc1","channelId":"pc1","frontMessageId":"pm1",
            "frontUpdatedAt":${System.currentTimeMillis()}}],"messages":[{"id":"pm1","chatId":"uc1","createdAt":${System.currentTimeMillis() - 60_000},"blocks":[{"type":"text","value":"Hello there"}]}]}""")
        act(me, "menu.contactUs", SemanticsActions.OnClick)
        val started = shadowOf(me).nextStartedActivity
        // The contact row must start the lounge.
        assertEquals(LoungeActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LoungeActivity::class.java, started).setup().get()
    }

    private fun chats(lounge: LoungeActivity): RecyclerView {
        // Selects the second tab, which holds the chats list.
        lounge.requireViewById<TabLayout>(R.id.ch_navigationTab).getTabAt(1)!!.select()
        return lounge.requireViewById(R.id.ch_recyclerChats)
    }

    @Test
    fun theContactRowOpensTheLoungeWithTheChannelNameAndTheServersChats() {
        val lounge = openLounge()

        awaitMain { lounge.requireViewById<TextView>(R.id.ch_textDefaultTypeChannelName).text.takeIf { it == "Shop" } }
        val list = chats(lounge)
        // The first row shows pm1's text, and it is the only row.
        val row = awaitMain { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Hello there", row.requireViewById<TextView>(R.id.ch_textChatItemMessagePlainText).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aChatsRowStartsTheChatScreenForItsChat() {
        val lounge = openLounge()
        val list = chats(lounge)

        awaitMain { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        val chat = shadowOf(lounge).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat id travels in the chatId extra.
        assertEquals("uc1", chat.getStringExtra("chatId"))
    }

    @Test
    fun aManagersNewMessageInTheMainChatShowsOnTheHomesChatCard() {
        // A user whose mainChatId is uc1, so the home shows uc1 on its main chat card.
        val lounge = openLounge("""{"id":"pu1","memberId":"a1","name":"Kim","mainChatId":"uc1"}""")
        val card = lounge.requireViewById<View>(R.id.ch_cardHomeScreenMainChatCard)
        fun text() = card.requireViewById<TextView>(R.id.ch_textChatItemMessagePlainText).text.toString()
        awaitMain { text().takeIf { it == "Hello there" } }

        // A manager's new message pm2 in uc1, created now and pushed through the socket.
        server.emitToPlugin("create", """{"type":"message","entity":{"id":"pm2","chatId":"uc1","personType":"manager","personId":"mg1",
            "blocks":[{"type":"text","value":"Your order has shipped"}],"createdAt":${System.currentTimeMillis()}}}""")

        awaitMain { text().takeIf { it == "Your order has shipped" } }
    }

    @Test
    fun aNewMessageInAListedChatShowsOnItsChatsRow() {
        val lounge = openLounge()
        val list = chats(lounge)
        // Null while the row is not laid out, so awaitMain keeps waiting.
        fun text() = list.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.ch_textChatItemMessagePlainText)?.text?.toString()
        awaitMain { text().takeIf { it == "Hello there" } }

        server.emitToPlugin("create", """{"type":"message","entity":{"id":"pm2","chatId":"uc1","personType":"manager","personId":"mg1",
            "blocks":[{"type":"text","value":"Your order has shipped"}],"createdAt":${System.currentTimeMillis()}}}""")

        awaitMain { text().takeIf { it == "Your order has shipped" } }
    }

    @Test
    fun hideMessengerClosesTheLounge() {
        val lounge = openLounge()

        // Hiding the messenger finishes the open lounge.
        ChannelIO.hideMessenger()

        awaitMain { lounge.takeIf { it.isFinishing } }
    }

    @Test
    fun anUnbootedPlugInOnlyLogsBootFirst() {
        // Without bootPlugin the plug-in is not booted here.
        val me = openMe()
        // Clears the logs from opening the main screen, so only the contact row's log is searched.
        ShadowLog.clear()

        act(me, "menu.contactUs", SemanticsActions.OnClick)

        // Nothing starts; the only trace is the log line.
        assertNull(shadowOf(me).nextStartedActivity)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Fail to open messenger, boot first" })
    }
}
