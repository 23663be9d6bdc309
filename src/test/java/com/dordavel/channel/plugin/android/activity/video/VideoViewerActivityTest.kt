/*
 * Checks the full-screen video path from Executor.startFullScreenVideo on a plain host activity
 * through to a resumed VideoViewerActivity that has a player attached. The only link between the
 * two screens is the started intent, which the host's Robolectric shadow captures and which is
 * then replayed into a built VideoViewerActivity.
 */
package com.dordavel.channel.plugin.android.activity.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.Executor
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoViewerActivityTest {

    @Test
    fun theFullScreenVideoOpensWithItsPlayer() {
        // Animations are switched off before either activity is built.
        animationsOff()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The test relies only on the intent this call produces. None of the File's fields are
        // asserted afterwards.
        Executor.startFullScreenVideo(host, File("f1", "video", "clip.mp4", 10L, 640, 360, "bin.vendor.example", "clip.mp4"), 0L)
        // Robolectric records the requested start instead of launching it. nextStartedActivity
        // takes that intent, so the viewer is built by hand below.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(VideoViewerActivity::class.java, intent).setup().get()
        assertEquals(Lifecycle.State.RESUMED, screen.lifecycle.currentState)
        // A non-null player on ch_viewVideoPlayer shows that setup created a player and attached
        // it to the view, not just inflated the layout.
        assertNotNull(screen.requireViewById<PlayerView>(R.id.ch_viewVideoPlayer).player)
    }
}
