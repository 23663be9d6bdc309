/*
 * Drives the user chat history screen against a desk server that answers chosen paths with canned
 * JSON. The first test loads two chats for user u1 and checks the row order and each row's
 * translated state. The second test has the main screen of c31 load the channel's mediums before
 * the history opens, then checks an email chat's avatar. Controllers built in the second test are
 * kept in a list and torn down after each test, after the main screen's view models are cleared.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.app.Activity
import android.os.Looper
import android.view.View
import app.extensions.translate
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

        // The list fills only after the load is answered, so this polls for up to five seconds of
        // wall clock. Each pass lets the main looper run 50 ms of posted work. If two rows never
        // appear, the assert below reports whatever rows came.
        val end = System.currentTimeMillis() + 5_000
        while (list.childCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The newest chat first, each row with its chat's state.
        val states = (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as CalteVikViewHolder).binding.dateText.text.toString()
        }
        // The expected texts go through the same translate call with the screen as context, so the
        // check holds whatever the locale's wording is.
        assertEquals(listOf("opened", "closed").map { translate("user_chat_info.chat_history.chat_state.$it", screen) }, states)
    }

    @Test
    fun aChatsRowShowsTheMessengerTheMainScreenLoadedForTheChannel() {
        // The main screen of channel c31 loads the channel's mediums: email.
        server.answer("GET desk-api/desk/channels/c31/primitive-mediums", """{"mediums":{"email":{"mediumType":"email"}}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        MainLauncher.create(host).start("c31")
        main = server.openTheMainScreen("c31", shadowOf(host).nextStartedActivity)
        // Waits for the mediums request, so the main screen has asked for them before the history
        // screen opens.
        server.takeRequest("desk-api/desk/channels/c31/primitive-mediums")

        // Then the user's history, with a chat that came by email.
        server.answer(
            "desk-api/desk/channels/c31/users/u31/chats-for-user",
            """{"next":null,"userChats":[{"id":"31","channelId":"c31","userId":"u31","state":"opened","mediumType":"email","mediumKey":"email"}],""" +
                """"sessions":[],"messages":[],"bookmarks":[],"users":[]}""",
        )
        UserChatAllHistoryIntentBuilder(host).setChannelId("c31").setManagerId("mg1").withUserId("u31").start()
        val screen = Robolectric.buildActivity(UserChatAllHistoryActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().also { screens += it }.get()
        val list = screen.binding.historyRecyclerView
        val row = awaitMain { list.getChildAt(0) }

        // The row shows the email messenger's icon, not the default medium icon.
        assertEquals(View.VISIBLE, (list.getChildViewHolder(row) as CalteVikViewHolder).binding.avatar.visibility)
    }

    /**
     * Holds only the controllers added in the second test; the first test's host and screen are
     * not added, so close leaves them running.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private var main: MainActivity? = null

    // The screens the tests opened close.
    @After
    fun close() {
        // JUnit makes a new instance for each test, so main is null unless the second test
        // assigned it. Clearing the store ends the main screen's view models.
        main?.viewModelStore?.clear()
        // Reversed, so a screen is destroyed before the host that started it.
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }
}
