/*
 * Row click handler: with an activity present it launches OpenChatCoroutine in the given scope,
 * and with a null activity the click does nothing.
 */
package app.userchat.list

import android.app.Activity
import app.chat.state2.UserChatItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenChatAction(val activity: Activity?, val scope: CoroutineScope, val viewModel: UserChatListViewModel, val item: UserChatItemState) : () -> Unit {
    override fun invoke() {
        activity?.let {
            scope.launch {
                OpenChatCoroutine(it, viewModel, item)
            }
        }
    }
}
