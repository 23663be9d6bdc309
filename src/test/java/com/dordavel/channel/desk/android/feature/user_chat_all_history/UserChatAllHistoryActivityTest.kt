package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.app.Activity
import android.os.Looper
import app.extensions.translate
import network.api.ServerAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserChatAllHistoryActivityTest {

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
            // The user's chats; every other call gets an empty object.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if ("/channels/c1/users/u1/chats-for-user" in request.path!!) MockResponse().setBody(
                        """{"next":null,"userChats":[""" +
                            """{"id":"1","channelId":"c1","userId":"u1","state":"closed"},""" +
                            """{"id":"2","channelId":"c1","userId":"u1","state":"opened"}],""" +
                            """"sessions":[],"messages":[],"bookmarks":[],"users":[]}""",
                    ) else MockResponse().setBody("{}")
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerAddress.PROPERTY)
            server.shutdown()
        }
    }

    @Test
    fun listsTheUsersChatsNewestFirst() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserChatAllHistoryIntentBuilder(host).setChannelId("c1").setManagerId("m1").withUserId("u1").start()
        val screen = Robolectric.buildActivity(UserChatAllHistoryActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = screen.binding.historyRecyclerView

        val end = System.currentTimeMillis() + 5_000
        while (list.childCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The newest chat first, each row with its chat's state.
        val states = (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as CalteVikViewHolder).binding.dateText.text.toString()
        }
        assertEquals(listOf("opened", "closed").map { translate("user_chat_info.chat_history.chat_state.$it", screen) }, states)
    }
}
