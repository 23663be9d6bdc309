package io.channel.plugin.android.activity.photo_album

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.viewsOf
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayoutTest
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoView
import io.channel.plugin.android.activity.photo_album.storage.PhotoAlbumStorage
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = DeskServer()
    }

    private fun message(id: String, createdAt: Long, vararg files: Pair<String, String>): Message =
        ParseUtils.getCustomGson().fromJson(
            """{"id":"$id","chatId":"uc1","createdAt":$createdAt,"files":[${files.joinToString(",") { (fileId, type) ->
                """{"id":"$fileId","type":"$type","name":"$fileId","size":10,"width":40,"height":30,"key":"$fileId","chatId":"uc1"}"""
            }}]}""",
            Message::class.java
        )

    @Test
    fun theAlbumOpensOnTheTappedImageAndSwipesToTheChatsOtherImages() {
        server.answer("media//cht/v1/front/user-chats/uc1/messages/file", MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(AttachmentsLayoutTest.png)))
        val storageId = PhotoAlbumStorage.save(listOf(
            message("msg1", 1_000, "f1" to "image", "f2" to "image"),
            message("msg2", 2_000, "f3" to "image", "f4" to "file")
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoAlbumActivity::class.java)
            .putExtra(Const.EXTRA_STORAGE_ID, storageId)
            .putExtra(Const.EXTRA_ATTACHMENT_ID, "f2")
        val activity = Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().visible().get()
        val pager = activity.requireViewById<ViewPager>(R.id.ch_viewPagerPhotoAlbum)
        val time = activity.requireViewById<TextView>(R.id.ch_textPhotoAlbumTime)

        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(TimeUtils.formatDatetime(1_000), time.text.toString())
        assertEquals("f2", server.takeRequest("media//cht/v1/front/user-chats/uc1/messages/file") { it.requestUrl!!.queryParameter("key") == "f2" }.requestUrl!!.queryParameter("key"))
        awaitMain { viewsOf(pager, PhotoView::class.java).firstOrNull { it.drawable != null } }

        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()

        awaitMain { pager.currentItem.takeIf { it == 2 } }
        assertEquals(TimeUtils.formatDatetime(2_000), time.text.toString())
    }
}
