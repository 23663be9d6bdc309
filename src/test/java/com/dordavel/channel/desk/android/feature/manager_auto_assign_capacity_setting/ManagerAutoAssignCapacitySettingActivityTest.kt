/*
 * Opens the manager auto-assign capacity screen through its navigator and checks that its text
 * field shows the capacity the server gives for the manager. The navigator starts from a bare host
 * activity. Robolectric records the started intent, and the screen activity is built from it, so
 * it gets the ids the navigator put there.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import android.app.Activity
import autoassigncapacity.ManagerAutoAssignCapacityIntents
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Manager
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerAutoAssignCapacitySettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsTheManagersCapacityFromTheServer() {
        DeskApp.signIn("acc-1")
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim", autoAssignCapacity = 7)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerAutoAssignCapacityIntents.createNavigator(host, "c1", "m1").start("m1")
        val screen = Robolectric.buildActivity(ManagerAutoAssignCapacitySettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The wait ends once the loaded capacity, 7, has reached the field.
        awaitMain { screen.binding.textField.text.takeIf { it == "7" } }
    }
}
