/*
 * Opens the download list for channel-1, with no server and no stored downloads, through the
 * intent DownloadListIntentBuilder starts from a host. It waits until the list is hidden, then
 * checks that the screen stays open, the empty view is visible and the recycler view is gone.
 */
package com.dordavel.channel.desk.android.feature.download_list

import android.app.Activity
import android.os.Looper
import android.view.View
import download.list.DownloadListIntentBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadListActivityTest {

    @Test
    fun showsTheEmptyViewForAChannelWithoutDownloads() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadListIntentBuilder(host).setChannelId("channel-1").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(DownloadListActivity::class.java, intent).setup().get()
        // The downloads come from the database on a background thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.binding.recyclerView.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
        assertEquals(View.GONE, screen.binding.recyclerView.visibility)
    }
}
