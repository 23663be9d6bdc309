/*
 * Opens the language selector with the languages route answered by two languages and checks how
 * the list groups them. It then taps one language and checks that the user is patched with it and
 * that the screen closes.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.plugin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSelectorActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun listsTheServersLanguagesInSetsAndSavesThePickedOneOnTheUser() {
        // A device's runtime sets the http agent, which the plug-in's requests send on.
        System.setProperty("http.agent", System.getProperty("http.agent") ?: "Dalvik/2.1.0")
        server.answer(
            "front/v8/languages",
            """[{"code":"fr","name":"French","localizedName":"Français"},
               {"code":"ko","name":"Korean","localizedName":"한국어"}]""",
        )

        // Builds and resumes the selector; its list fills only after the languages request is
        // answered.
        val activity = Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.ch_recyclerDialogBottomSheetLanguageSelector)
        awaitMain { list.adapter?.takeIf { it.itemCount > 0 } }

        assertEquals("/front/v8/languages", server.takeRequest("front/v8/languages").path)
        // The fully translated set (label, Korean), a divider, the message-only set (label, French).
        assertEquals(listOf(1, 0, 2, 1, 0), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })

        // Of the view types 1, 0, 2, 1, 0, position 4 is the last row: French, in the message-only
        // set.
        awaitMain { list.findViewHolderForAdapterPosition(4) }.itemView.performClick()

        val update = server.takeRequest("front/v8/users/me")
        assertEquals("PATCH /front/v8/users/me", "${update.method} ${update.path}")
        // The picked code fr goes in the PATCH body.
        assertTrue(update.body.readUtf8().contains("fr"))
        awaitMain { activity.takeIf { it.isFinishing } }
    }
}
