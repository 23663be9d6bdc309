package com.dordavel.channel.plugin.android.activity.chat.view.attachment

import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.viewsOf
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView
import com.dordavel.channel.plugin.android.view.media_thumbnail.OriginAttachmentMediaThumbnailView
import com.google.android.exoplayer2.ui.PlayerView
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** A chat message's files as the message holders show them, in their attachments layout. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsLayoutTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = DeskServer()

        /** A 1x1 PNG. */
        val png: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }

    private val clicked = mutableListOf<File>()

    private val listener = object : OnAttachmentContentActionListener {
        override fun onAttachmentClick(file: File) { clicked += file }
        override fun onAttachmentLongClick(file: File) = Unit
        override fun onOpenVideoClick(file: File, startAtMillis: Long) = Unit
        override fun onAttachmentActionClick() = Unit
    }

    private fun shown(file: String): AttachmentsLayout {
        val message = ParseUtils.getCustomGson().fromJson("""{"id":"msg1","chatId":"uc1","files":[$file]}""", Message::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return AttachmentsLayout(activity).also {
            activity.setContentView(it)
            it.setAttachments(message.id, message.files, listener)
        }
    }

    @Test
    fun aFileShowsItsNameAndSizeAndATapReportsIt() {
        val row = viewsOf(shown("""{"id":"f1","type":"file","name":"report.pdf","size":2048,"key":"report.pdf","chatId":"uc1"}"""), FileAttachmentView::class.java).single()

        assertEquals(listOf("report.pdf", "2.0KB • pdf"), shownTexts(row))
        tap(row)
        assertEquals(listOf("f1"), clicked.map { it.id })
    }

    @Test
    fun anImageShowsItsThumbnailFromTheServerAndATapReportsIt() {
        server.answer("media//cht/v1/front/user-chats/uc1/messages/thumb", MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        val thumbnail = viewsOf(shown("""{"id":"f2","type":"image","name":"photo.png","size":10,"width":40,"height":30,"key":"photo.png","chatId":"uc1"}"""), OriginAttachmentMediaThumbnailView::class.java).single()
        val image = thumbnail.requireViewById<ImageView>(R.id.ch_imageMediaThumbnail)

        awaitMain { image.drawable?.takeIf { image.visibility == View.VISIBLE } }
        assertEquals("photo.png", server.takeRequest("media//cht/v1/front/user-chats/uc1/messages/thumb").requestUrl!!.queryParameter("key"))
        tap(image)
        assertEquals(listOf("f2"), clicked.map { it.id })
    }

    @Test
    fun aVideoShowsItsLengthAndItsPlayerPlaysItFromTheServer() {
        val layout = shown("""{"id":"f3","type":"video","name":"clip.mp4","size":10,"width":640,"height":360,"duration":65,"key":"clip.mp4","chatId":"uc1"}""")

        assertEquals(listOf("Play", "1:05"), shownTexts(layout))
        tap(layout.requireViewById<View>(R.id.ch_viewPlayerController))
        assertNotNull(viewsOf(layout, PlayerView::class.java).single().player)
        assertEquals("clip.mp4", server.takeRequest("media//cht/v1/front/user-chats/uc1/messages/file").requestUrl!!.queryParameter("key"))
    }
}
