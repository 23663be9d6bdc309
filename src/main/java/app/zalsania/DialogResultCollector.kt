/*
 * Opens the stop-recommendation dialog once per event, because an already handled Event2 yields
 * null and shows nothing. The dialog's content receives the controller's dismiss function.
 */
package app.zalsania

import dialog.DialogController
import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

class DialogResultCollector(
    private val dialogController: DialogController,
    private val viewModel: ZalsaNiaViewModel
) : FlowCollector<Event2<Unit>> {

    override suspend fun emit(value: Event2<Unit>) {
        if (value.getIfNotHandled() != null) {
            dialogController.showWithContent(content = { dismiss ->
                DismissableContentLambda(viewModel).Content(dismiss)
            })
        }
    }
}
