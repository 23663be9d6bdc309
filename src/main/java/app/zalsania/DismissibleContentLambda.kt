/*
 * Wraps a leave-chat confirmation dialog for one chat in a composable that takes a dismiss
 * callback.
 */
package app.zalsania

import androidx.compose.runtime.Composable
import app.teamchat.model.TeamChatModel
import feature.chat.leave.LeaveChatDialog

internal class DismissibleContentLambda(
    private val viewModel: ZalsaNiaViewModel,
    private val chat: TeamChatModel
) {
    @Composable
    fun invoke(dismiss: () -> Unit) {
        // Confirming only calls leaveChat. Closing the dialog is left to the dismiss callback.
        LeaveChatDialog(
            onLeaveClick = { viewModel.leaveChat(chat.chatType, chat.chatId) },
            onDismiss = dismiss
        )
    }
}
