/*
 * Launches the away option selector for a result from a plain host activity, with Active
 * preselected. It then taps the second row and presses Done. The screen must finish with result
 * code 70, and EXTRA_AWAY_OPTION must hold Disabled.
 */
package com.dordavel.channel.desk.android.feature.away_state_setting

import android.app.Activity
import awayoption.AwayOptionSelectorBuilder
import com.dordavel.channel.desk.android.enumerate.ActionType
import io.channel.desk.android.domain.enumerate.AwayOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwayOptionSettingActivityTest {

    @Test
    fun returnsTheTappedAwayOptionOnDone() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 17001 is only the request code given to startForResult; the test never reads it back.
        AwayOptionSelectorBuilder(host).setAwayOption(AwayOption.Active).startForResult(17001)
        val screen = Robolectric.buildActivity(AwayOptionSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The rows stand in the order Active, Disabled.
        screen.binding.optionItem.binding.controller.getChildAt(1).performClick()
        screen.onAction(ActionType.Done)

        assertEquals(70, shadowOf(screen).resultCode)
        // getSerializableExtra(String) is deprecated on newer API levels, so the warning is
        // suppressed for this line.
        @Suppress("DEPRECATION")
        assertEquals(AwayOption.Disabled, shadowOf(screen).resultIntent.getSerializableExtra("EXTRA_AWAY_OPTION"))
    }
}
