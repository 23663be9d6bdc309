/*
 * Suspending helper that reads the project and chat ids from the view model's current manager and
 * launches the chat screen for them.
 */
package app.chat.lounge

import android.content.Context
import app.screens.ChatIntentFactory

internal class OpenChatCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context
) {
    suspend fun openChat() {
        val channelIdState = viewModel.getCurrentManager()
        val projectId = channelIdState.projectId
        val chatId = channelIdState.chatId
        ChatIntentFactory.instance.createLauncher(context, projectId, chatId).launch()
    }
}
