/*
 * Collects message actions from a flow and, for each one, opens a ChannelDialog through
 * DialogController that asks the user to confirm that action.
 */
package app.userchat2

import dialog.DialogController
import kotlinx.coroutines.flow.FlowCollector
import com.dordavel.channel.desk.android.enumerate.MessageAction

class DialogStateCollector<T>(
    private val dialogController: DialogController,
    private val viewModel: UserChatViewModel
) : FlowCollector<T> {
    suspend fun showDialog(action: MessageAction) {
        dialogController.show { ChannelDialogContent(viewModel, action, it) }
    }

    override suspend fun emit(value: T) {
        // Every emitted value must be a MessageAction, because any other type throws
        // ClassCastException here.
        showDialog(value as MessageAction)
    }
}
