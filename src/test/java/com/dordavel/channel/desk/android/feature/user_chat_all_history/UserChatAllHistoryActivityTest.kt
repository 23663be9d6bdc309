package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.app.Activity
import android.os.Looper
import app.extensions.translate
import com.dordavel.channel.desk.android.testing.DeskServer
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserChatAllHistoryActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun listsTheUsersChatsNewestFirst() {
        // The user's chats; every other call gets an empty object.
        server.answer(
            "desk-api/desk/channels/c1/users/u1/chats-for-user",
            """{"next":null,"userChats":[""" +
                """{"id":"1","channelId":"c1","userId":"u1","state":"closed"},""" +
                """{"id":"2","channelId":"c1","userId":"u1","state":"opened"}],""" +
                """"sessions":[],"messages":[],"bookmarks":[],"users":[]}""",
        )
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
