/*
 * Checks that saving the manager's fields shown to customers sends all three choices to the
 * server. The signed-in manager is written to the local database first with the email shown, so
 * the screen starts from that setting. The screen is then opened from the intent its builder
 * starts. Turning the first switch on and sending Done must yield a body with description true,
 * mobile number false and email true.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerFrontOpenFieldActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showingTheDescriptionToCustomersSavesAllThreeChoices() {
        DeskApp.signIn("acc-1")
        // The signed-in manager, under the account id that sign-in stored.
        runBlocking {
            // The account id matches the one sign-in stored, so the screen finds this record as
            // the signed-in manager.
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(
                Manager(id = "m1", channelId = "c1", defaultName = "Kim", accountId = "acc-1", removed = false, showEmailToFront = true)
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerFrontOpenFieldIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerFrontOpenFieldActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The email switch shows the kept setting.
        awaitMain { screen.binding.secondSwitch.isCheckedValue().takeIf { it } }
        // The first switch is the description one, as the expected body shows.
        screen.binding.firstSwitch.setChecked(true)
        // Done is what sends the three choices.
        screen.onAction(ActionType.Done)

        // Whitespace is stripped so the key checks don't depend on how the JSON is formatted.
        val body = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8().filterNot { it.isWhitespace() }
        // The body is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"showDescriptionToFront\":true") && body.contains("\"showMobileNumberToFront\":false") && body.contains("\"showEmailToFront\":true"))
    }
}
