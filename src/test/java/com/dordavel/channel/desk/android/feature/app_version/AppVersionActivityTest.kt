/*
 * Opens the app version screen with nothing else set up and checks three things: it stays open, it
 * shows the latest-version description, and its update button is gone.
 */
package com.dordavel.channel.desk.android.feature.app_version

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppVersionActivityTest {

    @Test
    fun showsTheInstalledVersionWithoutAnUpdateButtonWhenNoNewerReleaseIsKnown() {
        val activity = Robolectric.buildActivity(AppVersionActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        assertEquals("appUpdate.latestVersionDescription", activity.binding.versionText.text.toString())
        assertEquals(View.GONE, activity.binding.button.visibility)
    }
}
