/*
 * Draws one chat row, looked up by index in the captured list, and makes it clickable to open that
 * chat. The click action is remembered, keyed on activity, scope, view model and item, so one
 * OpenChatAction is reused across recompositions until one of those changes.
 */
package app.userchat.list

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.userchat.list.UserChatItem
import app.chat.state2.UserChatItemState
import kotlinx.coroutines.CoroutineScope

internal class ListItemRenderer(val items: List<UserChatItemState>, val activity: Activity?, val scope: CoroutineScope, val viewModel: UserChatListViewModel) {

    @Composable
    fun renderItem(index: Int) {
        val item = items[index]
        val onClick = remember(activity, scope, viewModel, item) { OpenChatAction(activity, scope, viewModel, item) }
        val clickableModifier = Modifier.clickable(onClick = onClick)
        UserChatItem(item, clickableModifier)
    }
}
