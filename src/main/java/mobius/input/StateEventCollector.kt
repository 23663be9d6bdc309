/*
 * Collects attachment upload states and forwards each one to the attachment presenter. A Completed
 * state ends the upload: it refreshes the send button, clears the upload job and resets the chip
 * to Idle.
 */
package mobius.input

import app.chat.input.ChipResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import repository.AttachmentUploadState

class StateEventCollector(
    private val viewModel: MobiusInputContainerViewModel,
    private val scope: CoroutineScope
) : FlowCollector<AttachmentUploadState> {
    override suspend fun emit(value: AttachmentUploadState) {
        viewModel.attachmentPresenter.onUploadState(value)
        if (value is AttachmentUploadState.Completed) {
            viewModel.refreshSendButtonState()
            viewModel.setUploadProcessJob(null)
            viewModel.suppliesPresenter.setChipResult(ChipResult.Idle())
            // This comes last so that the cleanup above runs first; cancelling the scope stops
            // further collection.
            scope.cancel()
        }
    }
}
