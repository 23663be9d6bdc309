/*
 * Checks that when the direct chat request behind starting a meet fails on the server, the view
 * model puts out a new error event. The last replayed error is read before the call. The wait
 * compares by identity, so only an event that the call produced counts.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchingManagerForNorroTraViewModelTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun aFailedDirectChatRequestForAMeetIsShownAsAnError() {
        DeskApp.signIn("a-smn1")
        // A 500 with an empty object fails the POST.
        server.answer("POST desk-api/desk/channels/c-smn1/direct-chats", "{}", 500)
        val viewModel = DeskApp.viewModel<SearchingManagerForNorroTraViewModel>()
        val before = viewModel.getErrorEvents().replayCache.lastOrNull()

        viewModel.startPelroNia("c-smn1", "m-smn1", null, ChatType.DirectChat, listOf("m-smn1", "m-smn2"), MeetMode.Audio)

        awaitMain { viewModel.getErrorEvents().replayCache.lastOrNull()?.takeIf { it !== before } }
    }
}
