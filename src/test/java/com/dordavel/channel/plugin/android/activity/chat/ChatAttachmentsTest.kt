/*
 * Checks how the chat screen shows a chat's attachments. Each test boots the plug-in against the
 * class-wide local server and answers the chat's fetch with messages built from JSON helpers. It
 * then opens the chat through ChannelIO. Media routes are answered before the screen opens, and
 * later file requests are read back to check which key was asked for. Robolectric only records the
 * activities a tap starts, so each test builds the next screen from the recorded intent.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.viewsOf
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.view.media_thumbnail.AttachmentMediaThumbnailView
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView
import com.google.android.exoplayer2.ui.PlayerView
import io.channel.plugin.android.activity.photo_album.PhotoAlbumActivity
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** A chat's files and media, in the chat screen against the local server. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsTest {

    companion object {
        /**
         * One server serves every test in the class, and each test answers the routes it needs
         * before opening the chat.
         */
        @ClassRule @JvmField val server = DeskServer()

        /** A 1x1 PNG. */
        private val png = MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(
            Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")))
    }

    @get:Rule val screens = OpenedScreens()

    /**
     * Builds one attachment's JSON. The key equals the name, so a file request's key query names
     * the file, and size 2048 is what shows as 2.0KB in a file row. extra is spliced in before the
     * closing brace and must start with a comma, as in ,"duration":65.
     */
    private fun file(chatId: String, id: String, type: String, name: String, extra: String = "") =
        """{"id":"$id","type":"$type","name":"$name","size":2048,"width":40,"height":30,"key":"$name","chatId":"$chatId"$extra}"""

    /**
     * Builds a manager's message carrying the given files, with at as its createdAt.
     */
    private fun message(chatId: String, id: String, at: Long, vararg files: String) =
        """{"id":"$id","chatId":"$chatId","personType":"manager","personId":"mg1","createdAt":$at,"files":[${files.joinToString(",")}]}"""

    /**
     * Boots the plug-in, answers the chat's fetch with the given messages and opens the chat
     * screen. It returns the decor view so that tests can search the whole window for views.
     */
    private fun openChat(chatId: String, vararg messages: String): View {
        bootPlugin(server)
        server.answer("front/v8/user-chats/$chatId", """{"userChat":{"id":"$chatId","channelId":"pc1","state":"opened"},"messages":[${messages.joinToString(",")}]}""")
        return screens.open(screens.host(), null) { ChannelIO.openChat(it, chatId, null) }.window.decorView
    }

    @Test
    fun anImageShowsItsThumbnailAndATapOpensTheAlbumOnItThatSwipesToTheChatsOtherImages() {
        // Both the thumbnail route and the full-file route answer with the same PNG, so the
        // thumbnails and the album pages both have an image to decode.
        server.answer("media//cht/v1/front/user-chats/uc21/messages/thumb", png)
        server.answer("media//cht/v1/front/user-chats/uc21/messages/file", png)
        val screen = openChat("uc21",
            message("uc21", "m1", 1_000, file("uc21", "f1", "image", "a.png"), file("uc21", "f2", "image", "b.png")),
            message("uc21", "m2", 2_000, file("uc21", "f3", "image", "c.png")))
        // Waits until all three images have thumbnail views: two in m1 and one in m2. Index 1 is
        // b.png, the second image of m1.
        val thumbnails = awaitMain { viewsOf(screen, AttachmentMediaThumbnailView::class.java).takeIf { it.size == 3 } }
        val image = thumbnails[1].requireViewById<ImageView>(R.id.ch_imageMediaThumbnail)
        // The tap is made only once the thumbnail has its drawable and is visible.
        awaitMain { image.drawable?.takeIf { image.visibility == View.VISIBLE } }

        tap(image)

        // Robolectric records the started intent instead of launching it, so the album is built
        // from that intent.
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java, shadowOf(DeskApp.application).nextStartedActivity).setup().get()
        val pager = album.requireViewById<ViewPager>(R.id.ch_viewPagerPhotoAlbum)
        // The album holds every image of the chat, not just m1's, and opens on the tapped one: 3
        // pages, current page 1.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // A fake drag to the left by 80% of the pager's width moves it from page 1 to the next
        // page, c.png at index 2.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        awaitMain { pager.currentItem.takeIf { it == 2 } }
    }

    @Test
    fun aVideoShowsItsPlayer() {
        val screen = openChat("uc22", message("uc22", "m3", 1_000, file("uc22", "f4", "video", "clip.mp4", ""","duration":65""")))
        // Waits for the single thumbnail and takes its player controller, which the tap below
        // presses.
        val play = awaitMain { viewsOf(screen, AttachmentMediaThumbnailView::class.java).singleOrNull() }.requireViewById<View>(R.id.ch_viewPlayerController)

        tap(play)

        // A player on the PlayerView, together with a file request keyed clip.mp4, shows that the
        // tap started playback from the server's file route.
        assertNotNull(viewsOf(screen, PlayerView::class.java).single().player)
        assertEquals("clip.mp4", server.takeRequest("media//cht/v1/front/user-chats/uc22/messages/file").requestUrl!!.queryParameter("key"))
    }

    @Test
    fun aFileShowsItsNameAndSizeAndATapDownloadsIt() {
        // The file route answers with a short PDF header as the download body.
        server.answer("media//cht/v1/front/user-chats/uc23/messages/file", MockResponse().setBody("%PDF-1.4"))
        val screen = openChat("uc23", message("uc23", "m4", 1_000, file("uc23", "f5", "file", "report.pdf")))
        val row = awaitMain { viewsOf(screen, FileAttachmentView::class.java).singleOrNull() }
        // The row shows the name, then 2048 bytes as 2.0KB and the pdf extension.
        assertEquals(listOf("report.pdf", "2.0KB • pdf"), shownTexts(row))

        tap(row)

        // Setting up the download screen from the recorded intent is what sends the file request
        // checked below.
        Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(DeskApp.application).nextStartedActivity).setup()
        assertEquals("report.pdf", server.takeRequest("media//cht/v1/front/user-chats/uc23/messages/file").requestUrl!!.queryParameter("key"))
    }
}
