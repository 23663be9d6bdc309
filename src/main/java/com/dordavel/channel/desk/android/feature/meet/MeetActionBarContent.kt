/*
 * Renders the stop-screen-share dialog. Confirm disables screen sharing through the view model,
 * and dismiss goes to the dialog controller.
 */
package com.dordavel.channel.desk.android.feature.meet

import androidx.compose.runtime.Composable
import dialog.DialogController
import app.meet.model.ScreenShareEvent
import feature.meet.dialog.StopScreenShareDialog

internal class MeetActionBarContent(
    private val viewModel: MeetViewModel,
    private val dialogController: DialogController
) {
    @Composable
    fun provide(it: () -> Unit) {
        StopScreenShareDialog(
            onStopClick = ::resetMeetState,
            dismiss = DismissReference(dialogController)::invoke
        )
    }
    /**
     * Confirm only sends the disable event to the view model.
     */
    private fun resetMeetState() {
        viewModel.sendEvent(ScreenShareEvent.Disable)
    }
}
