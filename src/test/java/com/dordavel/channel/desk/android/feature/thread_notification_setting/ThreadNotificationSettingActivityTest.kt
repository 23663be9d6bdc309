/*
 * Opens the thread notification setting for root message r1 of group g1, checks that it selects
 * the watch type from the thread's session, then checks that a tapped type is sent. The DeskServer
 * rule answers the thread fetch with a session watching all. It answers the PATCH with the same
 * session set to info.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import android.app.Activity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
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
class ThreadNotificationSettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
        private const val THREAD = "desk-api/desk/channels/c1/groups/g1/root-messages/r1"
        /**
         * The thread's session, watching all; the PATCH answer reuses it with the watch value
         * swapped.
         */
        private const val SESSION = """{"id":"ts1","channelId":"c1","chatType":"group","chatId":"g1","personType":"manager","personId":"m1","watch":"all"}"""
    }

    @Test
    fun selectsTheThreadsWatchTypeAndSavesATappedOne() {
        DeskApp.signIn("acc-1")
        // The manager's own default for group watch is Info, yet the screen is expected to pick
        // the session's all.
        storeMyManager(Manager(id = "m1", channelId = "c1", defaultName = "Kim", defaultGroupWatch = WatchType.Info))
        desk.answer("$THREAD/thread", """{"message":{"id":"r1","channelId":"c1","chatType":"group","chatId":"g1","chatKey":"group-g1","personType":"manager","personId":"m1"},"session":$SESSION,"chat":{"id":"g1","channelId":"c1","managerIds":["m1"]}}""")
        desk.answer("PATCH $THREAD/thread-session", """{"session":${SESSION.replace("\"all\"", "\"info\"")}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThreadNotificationSettingBuilder(host).setChannelId("c1").setManagerId("m1").setChat(ChatType.Group, "g1").withThreadRootMessageId("r1").start()
        val screen = Robolectric.buildActivity(ThreadNotificationSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The rows stand in the order Default, All, Info, None.
        val controller = screen.binding.optionItemController
        // Index 1 is All, matching the session; the tap below picks Info at index 2.
        awaitMain { controller.takeIf { it.selectedIndex == 1 } }
        controller.binding.controller.getChildAt(2).performClick()

        val request = desk.takeRequest("PATCH $THREAD/thread-session")
        // Only the watch field of the PATCH body is checked, and it must be info.
        assertEquals(JsonPrimitive("info"), Json.parseToJsonElement(request.body.readUtf8()).jsonObject["watch"])
    }
}
