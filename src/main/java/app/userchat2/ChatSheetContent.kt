/*
 * Builds the user chat action sheet by turning the view model, the open-chat arguments and the
 * dismiss callback into the three callbacks that ChatSheet takes.
 */
package app.userchat2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import chatsheet.ChatSheet
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity

/**
 * Content of the user chat action sheet.
 *
 * @param viewModel UserChatViewModel that handles the sheet actions
 * @param context Context used to open the chat
 * @param channelManager Channel manager whose chat is opened
 * @param chatId Current chat ID
 * @param resultLauncher Intent launcher for activity results
 * @param onDismiss Callback to dismiss the sheet
 */
@Composable
fun ChatSheetContent(
    viewModel: UserChatViewModel,
    context: Context,
    channelManager: ChannelManagerEntity,
    chatId: String,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onDismiss: () -> Unit
) {
    // Keyed only on viewModel, so the same lambda is kept across recompositions until the view
    // model instance changes.
    val onLeftChat = remember(viewModel) { { viewModel.exit() } }
    // Keyed on every argument openChat uses, so the lambda never holds an old context, chat ID or
    // launcher.
    val onOpenChat = remember(context, channelManager, chatId, resultLauncher) {
        {
            openChat(context, channelManager, chatId, resultLauncher)
        }
    }
    ChatSheet(onLeftChat, onOpenChat, onDismiss)
}
