/*
 * Checks the plug-in's photo picker against a fake media store. The test grants read access and
 * registers DeviceMedia under the media authority. It then opens the picker, waits for the grid to
 * show both items, selects the video, presses Done and reads the result the activity sets.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoPickerActivityTest {

    /** The device's media store: one image and one video. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with the same two rows, whatever the uri, projection, selection or
         * sort. Id 1 is an image with no duration, and id 2 is a video of 65_000 ms.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf("_id", "media_type", "duration")).apply {
                addRow(arrayOf<Any?>(1L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, null))
                addRow(arrayOf<Any?>(2L, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 65_000L))
            }
        /**
         * Writes change nothing and report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Polls for up to 10 seconds. Each pass advances the main looper by 16 ms and sleeps 10 ms so
     * background loading can post back. The final assertTrue fails the test once time runs out.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheDevicesMediaAndReturnsTheSelectedItems() {
        val app = RuntimeEnvironment.getApplication()
        // The picker reads the media store only with this permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers DeviceMedia under MediaStore's authority, so the picker's media queries reach
        // it.
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)

        val controller = Robolectric.buildActivity(PhotoPickerActivity::class.java).setup()
        val activity = controller.get()
        val grid = activity.requireViewById<RecyclerView>(R.id.ch_recyclerViewPhotoPicker)
        // Waits for both items and for the view holder at position 1, which the click needs.
        idleUntil { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null }

        // Position 1 is the second row, the video with id 2.
        grid.findViewHolderForAdapterPosition(1)!!.itemView
            .requireViewById<android.view.View>(R.id.ch_layoutPhotoPicker).performClick()
        activity.onButtonClick(GlobalNavigation.Button.DONE)

        val result = shadowOf(activity)
        // The result code the picker sets on Done.
        assertEquals(12, result.resultCode)
        val picked = result.resultIntent.getParcelableArrayListExtra<FileItem>("PHOTO_INTENT_KEY")!!
        // Only the clicked video, id 2, is picked.
        assertEquals(listOf(2L), picked.map { it.id })
        assertTrue(activity.isFinishing)
    }
}
