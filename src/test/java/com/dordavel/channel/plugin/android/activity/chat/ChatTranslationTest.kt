/*
 * Checks machine translation of a manager's Korean message in the chat screen of a plug-in set to
 * English. Each test boots the plug-in and clears the translation store. It answers the translate
 * route per message id, then opens uc1 with messages built by a helper. The checks read the texts
 * on screen, the translate request's language query and the store's contents.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.view.View
import android.widget.TextView
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.viewsOf
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import io.channel.plugin.android.store.TranslationStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A manager's message in Korean, in the chat screen of a plug-in in English, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ChatTranslationTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
        /**
         * The text shown under a translated message; tapping it undoes the translation.
         */
        private const val LINE = "ch_language_conversion_complete"
    }

    @get:Rule val screens = OpenedScreens()

    @Before
    fun boot() {
        bootPlugin(server)
        // Clears translations stored by an earlier test, so each message id is translated afresh.
        TranslationStore.get().translation.clear()
    }

    /**
     * Every message is marked Korean, in chat uc1 of channel pc1.
     */
    private fun message(id: String, personType: String, text: String, at: Long) =
        """{"id":"$id","channelId":"pc1","chatId":"uc1","personType":"$personType","personId":"p1","createdAt":$at,"language":"ko","blocks":[{"type":"text","value":"$text"}]}"""

    private fun openChat(vararg messages: String): View {
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},"messages":[${messages.joinToString(",")}]}""")
        return screens.open(screens.host(), null) { ChannelIO.openChat(it, "uc1", null) }.window.decorView
    }

    /**
     * Answers the translate route for messageId with one text block; code 500 makes the
     * translation fail.
     */
    private fun translation(messageId: String, text: String, code: Int = 200) =
        server.answer("front/v8/channels/pc1/messages/$messageId/translate", """{"blocks":[{"type":"text","value":"$text"}]}""", code)

    /**
     * Waits until every given text is among the trimmed screen texts.
     */
    private fun shown(screen: View, vararg texts: String) =
        awaitMain { shownTexts(screen).map { it.trim() }.takeIf { shown -> texts.all { it in shown } } }

    @Test
    fun aManagersMessageShowsTheServersTranslationInThePluginsLanguageWithTheLineUnderIt() {
        translation("m11", "Hello")

        val screen = openChat(message("m11", "manager", "Annyeong", 1_000))

        // The translate request asks for en, the plug-in's language.
        assertEquals("en", server.takeRequest("front/v8/channels/pc1/messages/m11/translate").requestUrl!!.queryParameter("language"))
        shown(screen, "Hello", LINE)
    }

    @Test
    fun theUndoShowsTheOriginalAgain() {
        translation("m12", "Hello")
        val screen = openChat(message("m12", "manager", "Annyeong", 1_000))
        shown(screen, "Hello", LINE)

        tap(viewsOf(screen, TextView::class.java).first { it.text.toString() == LINE })

        // Undoing brings the original back and removes both the translation and LINE.
        awaitMain { shownTexts(screen).map { it.trim() }.takeIf { "Annyeong" in it && "Hello" !in it && LINE !in it } }
    }

    @Test
    fun aFailedTranslationLeavesTheOriginalAndTheNextOpeningAsksAgain() {
        translation("m13", "Hello", 500)
        val failed = openChat(message("m13", "manager", "Annyeong", 1_000))
        server.takeRequest("front/v8/channels/pc1/messages/m13/translate")
        // A failed request leaves the store empty.
        awaitMain { TranslationStore.get().translation.takeIf { it.isEmpty } }
        // Of the three texts of interest, only the original shows.
        assertEquals(listOf("Annyeong"), shownTexts(failed).map { it.trim() }.filter { it in listOf("Annyeong", "Hello", LINE) })

        // The route now succeeds, and opening again asks anew because nothing was stored.
        translation("m13", "Hello")
        val screen = openChat(message("m13", "manager", "Annyeong", 1_000))

        shown(screen, "Hello", LINE)
    }

    @Test
    fun aUsersOwnMessageIsNeverTranslated() {
        translation("m14", "Hello")
        translation("m15", "Thanks")

        val screen = openChat(message("m14", "manager", "Annyeong", 1_000), message("m15", "user", "Gomawo", 2_000))

        shown(screen, "Hello", "Gomawo")
        // The key is built from channel pc1, message m15 and language en; nothing under it means
        // m15 was never translated.
        assertNull(TranslationStore.get().translation.get(TranslationInfo.createKey("pc1", "m15", "en")))
    }
}
