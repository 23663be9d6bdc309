/*
 * Builds the time ranges selector's intent with its builder for a range that is not being edited,
 * opens the selector with that intent, and checks that the first option item is hidden.
 */
package com.dordavel.channel.desk.android.feature.time_ranges_selector

import android.app.Activity
import com.dordavel.channel.desk.android.testing.DeskServer
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timerange.selector.TimeRangesSelectorBuilder

@RunWith(RobolectricTestRunner::class)
class TimeRangesSelectorActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aNewRangeOffersNoDelete() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TimeRangesSelectorBuilder(host).setEdit(false).startForResult(1501)
        // The builder only starts an activity from the host. Robolectric records that start rather
        // than running it, so the selector is built from the recorded for-result intent.
        val screen = Robolectric.buildActivity(TimeRangesSelectorActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        assertFalse(screen.binding.optionItem1.isShown)
    }
}
