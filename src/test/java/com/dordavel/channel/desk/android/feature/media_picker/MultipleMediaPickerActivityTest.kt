/*
 * Checks the multiple media picker against media read permission. openPicker asks for up to 3
 * items and builds the screen from the intent the builder started. With READ_MEDIA_IMAGES granted,
 * the screen stays open, keeps the count and shows the all-images text. Without it, the screen
 * finishes.
 */
package com.dordavel.channel.desk.android.feature.media_picker

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mediapicker.MultipleMediaPickerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultipleMediaPickerActivityTest {

    /**
     * Every test opens the picker with a count of 3, so the navigation state should read 3.
     */
    private fun openPicker(): MultipleMediaPickerActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultipleMediaPickerBuilder(host).setCount(3).start()
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(MultipleMediaPickerActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the text of every TextView under the view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun opensOnAllImagesWhenMediaMayBeRead() {
        // The permission is granted on the application before launch, so the picker sees it during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val picker = openPicker()

        assertFalse(picker.isFinishing)
        assertEquals(3, picker.getNavigationState().count)
        assertTrue("photo.all_images" in texts(picker.window.decorView))
    }

    @Test
    fun closesWithoutAccessToTheDevicesMedia() {
        // No permission is granted in this test, so the picker is expected to close at once.
        assertTrue(openPicker().isFinishing)
    }
}
