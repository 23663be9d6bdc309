package com.dordavel.channel.desk.android.feature.channels

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.TestServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    companion object {
        private val server = TestServer()

        @JvmStatic
        @BeforeClass
        fun startServer() = server.start()
    }

    private val channel = Channel(id = "ch-1", defaultName = "Acme Support")
    private val manager = Manager(id = "mg-1", channelId = "ch-1", defaultName = "Op")

    @Test
    fun choosingAListedChannelOpensItsDesk() {
        server.answer("GET /desk-api/desk/channels", ReportingJson.json.encodeToString(ChannelListResponse.serializer(), ChannelListResponse(listOf(channel), listOf(manager), null)))
        server.answer("GET /desk-api/desk/channels/ch-1", ReportingJson.json.encodeToString(ChannelResponse.serializer(), ChannelResponse(channel, manager, null)))
        val screen = Robolectric.buildActivity(ChannelsActivity::class.java).setup().get()
        val list = recyclerView(screen.window.decorView)!!

        val row = awaitMain { list.findViewHolderForAdapterPosition(0) }
        assertTrue(shownTexts(row.itemView).contains("Acme Support"))
        row.itemView.performClick()

        val next = awaitMain { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertEquals("ch-1", next.getStringExtra("channelId"))
    }

    private fun recyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerView(view.getChildAt(it)) }
        else -> null
    }
}
