/*
 * Opens the tutorial step screen for channel c1 and manager m1 on the create-group step and clicks
 * its copy button. It then checks the request the shared desk server recorded: a PATCH to the
 * channel's tutorial path with type base and step createGroup.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import android.app.Activity
import app.tutorialstep.TutorialStepLauncher
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.testing.DeskServer
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialStepActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun skippingAStepRecordsItOnTheServer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The step is added as an extra after the launcher builds the intent, and the expected
        // step value in the request rests on the screen reading it under the key step.
        val intent = TutorialStepLauncher.createIntent(host, "c1", "m1").putExtra("step", TutorialStepType.CreateGroup)
        val screen = Robolectric.buildActivity(TutorialStepActivity::class.java, intent).setup().get()

        screen.binding.buttonCopy.performClick()

        val request = desk.takeRequest("desk-api/desk/channels/c1/tutorial")
        assertEquals("PATCH", request.method)
        assertEquals("base", request.requestUrl!!.queryParameter("type"))
        assertEquals("createGroup", request.requestUrl!!.queryParameter("step"))
    }
}
