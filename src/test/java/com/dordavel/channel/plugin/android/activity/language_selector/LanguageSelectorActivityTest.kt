package com.dordavel.channel.plugin.android.activity.language_selector

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import network.api.ServerAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LanguageSelectorActivityTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun listsTheServersLanguagesInSetsAndSavesThePickedOneOnTheUser() {
        System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
        // A device's runtime sets the http agent, which the plug-in's requests send on.
        System.setProperty("http.agent", System.getProperty("http.agent") ?: "Dalvik/2.1.0")
        server.enqueue(
            MockResponse().setBody(
                """[{"code":"fr","name":"French","localizedName":"Français"},
                   {"code":"ko","name":"Korean","localizedName":"한국어"}]"""
            )
        )
        server.enqueue(MockResponse().setBody("{}"))

        val activity = Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.ch_recyclerDialogBottomSheetLanguageSelector)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("/front/v8/languages", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The fully translated set (label, Korean), a divider, the message-only set (label, French).
        assertEquals(listOf(1, 0, 2, 1, 0), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })

        idleUntil { list.findViewHolderForAdapterPosition(4) != null }
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        val update = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PATCH /front/v8/users/me", "${update.method} ${update.path}")
        assertTrue(update.body.readUtf8().contains("fr"))
        idleUntil { activity.isFinishing }
    }
}
