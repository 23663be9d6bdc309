package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivityChatItem
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import io.channel.desk.android.domain.model.Manager
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.Indexed
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.indexedMessagesPage
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun theFeedShowsMentionsAndReactionsNewestFirst() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        desk.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        desk.answer(
            "desk-api/desk/channels/c1/team-chat-message-activities",
            indexedMessagesPage(Indexed("msg1", 1_000L, "mentioned"), Indexed("msg2", 3_000L, "reacted"), Indexed("msg3", 2_000L, "teamMentioned")),
        )
        val activities = DeskApp.viewModel<ActivitiesViewModel>("channelId" to "c1", "managerId" to "m1")

        activities.init(ActivitiesMetadata("c1", "m1"))

        val shown = activities.getState().await { (it as? IdleState)?.value?.items?.size == 3 } as IdleState
        assertEquals(listOf("msg2", "msg3", "msg1"), shown.value.items.map { (it as ActivityChatItem).chatMessageItem.messageId })
        assertEquals("desc", desk.takeRequest("desk-api/desk/channels/c1/team-chat-message-activities").requestUrl!!.queryParameter("order"))
    }
}
