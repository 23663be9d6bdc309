/*
 * Checks that the channel list shows a channel from the server, and that tapping it opens
 * MainActivity for that channel. Both the list endpoint and the single-channel endpoint are
 * answered before the activity starts. The test finds the list's RecyclerView by walking the view
 * tree, then checks the first row's text and clicks it.
 */
package com.dordavel.channel.desk.android.feature.channels

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private val channel = Channel(id = "ch-1", defaultName = "Acme Support")
    private val manager = Manager(id = "mg-1", channelId = "ch-1", defaultName = "Op")

    @Test
    fun choosingAListedChannelOpensItsDesk() {
        // The list answer pairs the channel with its manager; ch-1's own endpoint is answered too,
        // for what happens after the tap.
        server.answer("GET desk-api/desk/channels", ChannelListResponse(listOf(channel), listOf(manager), null))
        server.answer("GET desk-api/desk/channels/ch-1", ChannelResponse(channel, manager, null))
        val screen = Robolectric.buildActivity(ChannelsActivity::class.java).setup().get()
        // The first RecyclerView in the tree is taken as the list; !! fails the test if there is
        // none.
        val list = recyclerView(screen.window.decorView)!!

        // Waits until row 0 has a view holder, meaning the list has been laid out.
        val row = awaitMain { list.findViewHolderForAdapterPosition(0) }
        assertTrue(shownTexts(row.itemView).contains("Acme Support"))
        row.itemView.performClick()

        // An intent for any other activity yields null, so only a MainActivity intent is accepted.
        val next = awaitMain { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertEquals("ch-1", next.getStringExtra("channelId"))
    }

    /**
     * Searches depth first and returns the first RecyclerView found, or null.
     */
    private fun recyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerView(view.getChildAt(it)) }
        else -> null
    }
}
