/*
 * Covers adding a user contact while the channel is under its user limit. The bill setting and an
 * unlimited MU feature availability for c1 are saved in the local databases first. Then the user
 * count query, the zalvi-lix summary and the user POST are stubbed. The test fills the name and
 * email, sends the Add action, compares the exact request body and waits for the screen to finish.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import android.app.Activity
import app.contact.create.CreateUserContactLauncher
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalZalviLixDataSourceImpl
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import com.dordavel.channel.desk.android.model.response.UserCountResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixSummaryResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.FeatureAvailability
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateUserContactActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun addingAContactUnderTheUserLimitCreatesTheUser() {
        DeskApp.signIn("acc-1")
        // What the main screen stores when the channel opens: its bill setting and which features are limited.
        runBlocking {
            // A single DatabaseProvider supplies both DAOs used below.
            val database = DatabaseProvider()
            LocalBillSettingDataSourceImpl(database.provideBillSettingDao(DeskApp.application)).saveBillSetting(BillSetting("b1", "c1"))
            LocalZalviLixDataSourceImpl(database.provideZalviLixDao(DeskApp.application))
                .saveFeatureAvailability(FeatureAvailability("fa1", "c1", Feature.MU, limited = false))
        }
        // The stubbed user count is 3.
        desk.answer("desk-api/desk/channels/c1/users-by-query", UserCountResponse(3))
        desk.answer("desk-api/desk/channels/c1/zalvi-lix-summary", ZalviLixSummaryResponse(ZalviLixSummary(Feature.MU, 3.0, false)))
        desk.answer("POST desk-api/desk/channels/c1/user", UserResponse(User("u1", "Ann", channelId = "c1")))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent comes straight from CreateUserContactLauncher with channel c1 and manager m1,
        // with no builder start on the host.
        val screen = Robolectric.buildActivity(CreateUserContactActivity::class.java, CreateUserContactLauncher.createIntent(host, "c1", "m1")).setup().get()

        screen.binding.textField3.text = "Ann"
        screen.binding.textField1.text = "ann@example.com"
        screen.onAction(ActionType.Add)

        // The given fields as one JSON object; the empty mobile number is left out.
        val body = desk.takeRequest("POST desk-api/desk/channels/c1/user").body.readUtf8().filterNot { it.isWhitespace() }
        // An exact match pins the key order, name before email, and the absence of any other key.
        assertEquals("{\"name\":\"Ann\",\"email\":\"ann@example.com\"}", body)
        // The screen finishes after the user is created; takeIf gives null until isFinishing is
        // true.
        awaitMain { screen.isFinishing.takeIf { it } }
    }
}
