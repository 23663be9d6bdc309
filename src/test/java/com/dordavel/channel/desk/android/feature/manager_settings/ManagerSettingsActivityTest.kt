/*
 * Checks that the manager settings screen opens for the manager id in its launch intent, stays
 * open, and labels its second description row with the email title key.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerSettingsActivityTest {

    @Test
    fun opensOnTheManagerItWasLaunchedFor() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerSettingsLauncher(host).setChannelId("channel-1").setManagerId("manager-1").start()
        // The intent the launcher started from the host, carrying channel-1 and manager-1.
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(ManagerSettingsActivity::class.java, intent).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals("manager-1", screen.presenter.getManager().id)
        // The title is compared as the raw key "common.email".
        assertEquals("common.email", screen.binding.secondDescriptionItem.title.toString())
    }
}
