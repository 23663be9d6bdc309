package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import android.app.Activity
import com.dordavel.channel.desk.android.testing.DeskServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerNotificationUserChatActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun turningTheMissedChatAlertOnSendsItToTheServer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerNotificationUserChatIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerNotificationUserChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.binding.secondSwitch.setCheckedFromSource(false, false)
        screen.binding.secondSwitch.setChecked(true)

        val request = desk.takeRequest("desk-api/desk/channels/c1/my-manager") { it.method == "PATCH" }
        val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        assertEquals(JsonPrimitive(true), body["receiveMissedChatAlert"])
    }
}
