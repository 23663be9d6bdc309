package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import android.app.Activity
import android.view.View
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
        val sessions = listOf("g1", "g2").map { ChatSession("s-$it", "group-$it", "c1", ChatType.Group, it) }
        desk.answer("desk-api/desk/channels/c1/watched-zalsa-nia", ZalsaNiaResponse(null, null, sessions))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeamChatIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerNotificationTeamChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val row = awaitMain { screen.binding.thirdItemView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("2", row.description)
    }
}
