/*
 * Checks that the team chat notification screen lists the group chats the server returns as
 * watched, one row each. The server gives two public groups, design and sales, each with a session
 * whose watch is None, and no direct chats. After the screen opens from its builder's intent, the
 * test waits for design to show in a bound row. It then waits until the list holds three child
 * views, a header and the two chats.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.app.Activity
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerIndividualNotificationZalsaNiaActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun listsTheTeamChatsWhoseNotificationIsSetOneByOne() {
        DeskApp.signIn("acc-1")
        desk.answer(
            "desk-api/desk/channels/c1/watched-zalsa-nia",
            ZalsaNiaResponse(
                groups = listOf(
                    Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Public),
                    Group(id = "g2", channelId = "c1", title = "sales", scope = Group.Scope.Public),
                ),
                directChats = null,
                sessions = listOf(
                    ChatSession("s1", "k1", "c1", ChatType.Group, "g1", watch = WatchType.None),
                    ChatSession("s2", "k2", "c1", ChatType.Group, "g2", watch = WatchType.None),
                ),
            ),
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The builder starts the screen's intent from the host, and Robolectric keeps it for the
        // next line.
        ManagerIndividualNotificationZalsaNiaIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerIndividualNotificationZalsaNiaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val list = screen.binding.recyclerView
        // Positions with no view holder yet are skipped, so the wait repeats until the design row
        // is bound and shows its title.
        awaitMain { (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.flatMap(::shownTexts).takeIf { "design" in it } }
        // Each chat takes its own row's height, so the header and both chats are laid out.
        awaitMain { list.takeIf { it.childCount == 3 } }
    }
}
