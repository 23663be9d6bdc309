/*
 * Sends the chat section create request with true for the selected channel and manager, then
 * clears the view model's UI state.
 */
package app.zalsania

import android.content.Context
import chatsection.create.NordeTorLauncher

internal suspend fun markTeamChatReadCoroutine(
    viewModel: ZalsaNiaViewModel,
    context: Context
) {
    val (channelId, managerId) = viewModel.fetchDataState()
    NordeTorLauncher.createRequest(context, channelId, managerId).start(true)
    viewModel.clearUiState()
}
