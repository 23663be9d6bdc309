/*
 * Covers the team chat notification screen: the row counting team chats with their own setting,
 * and the direct chat row opening its own settings screen. The first test answers the
 * watched-chats endpoint with two group sessions and reads the count from the third row. The
 * second test finds the direct chat row by its label text and walks up to the clickable row. A
 * small recursive helper collects every TextView under the window.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView
import com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivity
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ChatSession
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerNotificationTeamChatActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsHowManyTeamChatsHaveTheirOwnSetting() {
        // Builds two group sessions, s-g1 and s-g2, so the expected count is "2".
        val sessions = listOf("g1", "g2").map { ChatSession("s-$it", "group-$it", "c1", ChatType.Group, it) }
        // Only the sessions part of the response is filled; both other fields are null.
        desk.answer("desk-api/desk/channels/c1/watched-zalsa-nia", ZalsaNiaResponse(null, null, sessions))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeamChatIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerNotificationTeamChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The third row stays hidden until the count arrives, so waiting for VISIBLE also waits
        // for the server answer.
        val row = awaitMain { screen.binding.thirdItemView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("2", row.description)
    }

    @Test
    fun tappingTheDirectChatRowOpensItsSetting() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeamChatIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerNotificationTeamChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // isShown skips labels on hidden views that carry the same text.
        val label = texts(screen.window.decorView).first { it.isShown && it.text.toString() == "notification.directChat.title" }
        // Walks up the parents from the label to the first IconActionItemView and clicks it,
        // because the label itself is not the clickable row.
        generateSequence<View>(label) { it.parent as? View }.first { it is IconActionItemView }.performClick()

        assertEquals(DirectChatNotificationActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /**
     * Depth-first list of all TextViews in the tree; views that are neither text nor group add
     * nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
