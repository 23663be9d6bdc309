/*
 * Ends a meet by deleting it through the presenter's terminate use case, then showing the call
 * screen; any thrown failure becomes a ChannelError whose message the service displays.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.LiveMeetBundle
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun terminateSuspend(
    presenter: DeskMeetPresenter,
    meet: LiveMeetBundle?,
) {
    runCatching {
        // A null bundle does nothing and reports no error.
        if (meet == null) {
            null
        } else {
            presenter.terminateUseCase.deleteMeet(
                channelId = meet.channelId,
                chatType = meet.chatType,
                chatId = meet.chatId,
                meetId = meet.meetId,
            )
            // Runs only after deleteMeet returns without throwing.
            presenter.showCallScreen()
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        val channelError = ChannelError.newInstance(error)
        presenter.service.showToast(channelError.message)
    }
}
