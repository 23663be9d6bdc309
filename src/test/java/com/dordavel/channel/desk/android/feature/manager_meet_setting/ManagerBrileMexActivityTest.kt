package com.dordavel.channel.desk.android.feature.manager_meet_setting

import android.app.Activity
import app.brilemex.ManagerBrileMexNavigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerBrileMexActivityTest {

    private fun open(): ManagerBrileMexActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerBrileMexNavigator.getNavigation(host).startActivity()
        return Robolectric.buildActivity(ManagerBrileMexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theMuteSwitchTheUserTurnsOnIsOnWhenTheScreenOpensAgain() {
        open().binding.firstSwitch.setChecked(true)

        val reopened = open()

        assertTrue(reopened.binding.firstSwitch.isCheckedValue())
        assertFalse(reopened.binding.secondSwitch.isCheckedValue())
    }
}
