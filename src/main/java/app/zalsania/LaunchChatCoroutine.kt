/*
 * Opens a transfer screen for one team chat, using the channel that the view model currently has
 * selected. The view model's UI state is cleared after the launcher has been called.
 */
package app.zalsania

import android.content.Context
import app.teamchat.model.TeamChatModel
import melnono.ZalnoRaLauncher

class LaunchChatCoroutine(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context,
    private val chat: TeamChatModel
) {
    suspend fun start() {
        val channelInfo = viewModel.fetchDataState()
        val launcher = ZalnoRaLauncher.createLauncher(
            context = context,
            channelId = channelInfo.channelId,
            managerId = channelInfo.managerId,
            chatType = chat.chatType,
            chatId = chat.chatId
        )
        launcher.start(chat.teamChatSectionId)
        // Runs only after launch returns, so the UI state is reset once the transfer has been
        // started.
        viewModel.clearUiState()
    }
}
