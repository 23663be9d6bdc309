/*
 * Checks that a failed direct-chat creation reaches the error handler and does not leave the view
 * model creating. The create endpoint is stubbed to answer 500, the view model is built with
 * channel and manager ids, and the test waits for IdleState. It then selects a manager and presses
 * done, waits for an error event and asserts that isCreating is false.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateDirectChatViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aFailedCreateRequestReachesTheErrorHandler() {
        DeskApp.signIn("a-cdc1")
        desk.channel("cdc1", "m-cdc1", "a-cdc1")
        // An empty JSON object with status 500 makes the create call fail.
        desk.answer("POST desk-api/desk/channels/cdc1/direct-chats", "{}", code = 500)
        val create = DeskApp.viewModel<CreateDirectChatViewModel>("channelId" to "cdc1", "managerId" to "m-cdc1")
        create.state.await { it is IdleState }

        create.selectManager("m-cdc2")
        create.handleDoneClick()

        // Reading replayCache works only because the error flow replays; firstOrNull stays null
        // until an error is emitted, which keeps awaitMain waiting.
        awaitMain { create.getErrorEvents().replayCache.firstOrNull() }
        assertFalse((create.state.value as IdleState).value.isCreating)
    }
}
