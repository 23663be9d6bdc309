/*
 * Checks that the chat notification setting for group g1 selects the group's current watch type
 * and saves a newly tapped one. The manager is stored with All as its default group watch, while
 * the group's chat session watches Info. The group GET and the session PATCH are both answered
 * before the screen is launched from a host activity. The test waits for Info to be selected, taps
 * None, and parses the PATCH body as JSON.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import android.app.Activity
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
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
class ChatNotificationSettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun selectsTheTeamChatsWatchTypeAndSavesATappedOne() {
        DeskApp.signIn("acc-1")
        // Stores m1 as the signed-in manager for c1, with All as its default group watch.
        storeMyManager(Manager(id = "m1", channelId = "c1", defaultName = "Kim", defaultGroupWatch = WatchType.All))
        // The group's own session watches Info, which differs from the manager's default.
        val session = ChatSession("s1", "group-g1", "c1", ChatType.Group, "g1", personType = "manager", personId = "m1", watch = WatchType.Info)
        desk.answer("desk-api/desk/channels/c1/groups/g1", GroupResponse(null, session, Group("g1", "c1", managerIds = listOf("m1"), title = "Design")))
        // The save's answer returns the session with its watch changed to None.
        desk.answer("PATCH desk-api/desk/channels/c1/groups/g1/chat-session", ChatSessionResponse(session.copy(watch = WatchType.None)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatNotificationSettingBuilder(host).setChannelId("c1").setManagerId("m1").setChat(ChatType.Group, "g1").start()
        val screen = Robolectric.buildActivity(ChatNotificationSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The rows stand in the order Default, All, Info, None.
        val controller = screen.binding.optionItemController
        // In the row order above, index 2 is Info: the session's own watch, not the manager's
        // default All.
        awaitMain { controller.takeIf { it.selectedIndex == 2 } }
        // Index 3 is the None row.
        controller.binding.controller.getChildAt(3).performClick()

        val request = desk.takeRequest("PATCH desk-api/desk/channels/c1/groups/g1/chat-session")
        // The body's watch field must be the JSON string none.
        assertEquals(JsonPrimitive("none"), Json.parseToJsonElement(request.body.readUtf8()).jsonObject["watch"])
    }
}
