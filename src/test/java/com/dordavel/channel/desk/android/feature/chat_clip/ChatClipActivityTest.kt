/*
 * Tests the chat clip screen for direct chat dc1. The clip endpoint is answered with raw JSON, and
 * the screen is launched through ChatClipLauncher from a plain host. The test then searches the
 * ViewPager for the RecyclerView whose adapter is the web page adapter or the file adapter. The
 * second test taps an image clip and reads the viewer's data back from ChatDataCache using the
 * intent's cacheId extra.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chatclip.ChatClipLauncher
import fileadapter.ChatClipFileAdapter
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ChatDataCache
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ChatType
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webpageadapter.ChatClipWebPageAdapter

@RunWith(RobolectricTestRunner::class)
class ChatClipActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun listsTheWebPagesClippedInTheChat() {
        DeskApp.signIn("acc-1")
        // Raw JSON with one clipped web page, no files or hits, and a null next cursor.
        desk.answer(
            "desk-api/desk/channels/c1/direct-chats/dc1/clip",
            """{"next":null,"files":[],"hits":[],"webPages":[{"messageId":"msg1","createdAt":1,"webPage":{"id":"w1","url":"https://shop.example/a","title":"Spring sale"}}]}""",
        )
        val screen = openClips()

        // The first web page request carries clipType=webPage and has no since cursor.
        val request = desk.takeRequest("desk-api/desk/channels/c1/direct-chats/dc1/clip") { it.requestUrl!!.queryParameter("clipType") == "webPage" }
        assertEquals(null, request.requestUrl!!.queryParameter("since"))
        // The clipped page and the loader row after it.
        awaitMain { lists(screen.binding.viewPager).firstOrNull { it.adapter is ChatClipWebPageAdapter && it.adapter?.itemCount == 2 } }
    }

    @Test
    fun aTappedImageClipOpensTheViewerWithItsWriterByWhomItsHeaderOffersTheDownload() {
        DeskApp.signIn("acc-1")
        // One image file written by Kim; as with the web pages, two items are awaited in the file
        // list.
        desk.answer(
            "desk-api/desk/channels/c1/direct-chats/dc1/clip",
            """{"next":null,"webPages":[],"hits":[],"files":[{"messageId":"msg1","createdAt":1,"writer":{"name":"Kim"},"file":{"id":"f1","type":"image","name":"photo.png","size":10,"width":40,"height":30,"bucket":"bin","key":"photo.png"}}]}""",
        )
        val screen = openClips()

        val list = awaitMain { lists(screen.binding.viewPager).firstOrNull { it.adapter is ChatClipFileAdapter && it.adapter?.itemCount == 2 } }
        // Waits for the first row to be bound before clicking it.
        awaitMain { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val viewer = awaitMain { shadowOf(screen).nextStartedActivity }
        // The viewer's intent carries only a cacheId; its single item, looked up in ChatDataCache,
        // must carry the writer's name Kim.
        assertEquals("Kim", ChatDataCache.getInstance().takeChatData(viewer.getStringExtra("cacheId")!!)!!.items.single().name)
    }

    private fun openClips(): ChatClipActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatClipLauncher.create(host, "c1", "m1", ChatType.DirectChat, "dc1").start()
        return Robolectric.buildActivity(ChatClipActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Gathers every RecyclerView under view, depth first, including those inside ViewPager pages
     * that are attached.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
