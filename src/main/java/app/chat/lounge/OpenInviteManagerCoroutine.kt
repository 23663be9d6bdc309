/*
 * Suspending helper that takes the project and chat ids from the view model's current manager and
 * launches the invite manager screen with them.
 */
package app.chat.lounge

import android.content.Context
import app.invite2.InviteManagerIntentFactory

internal class OpenInviteManagerCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context
) {
    suspend fun openChat() {
        val channelIdState = viewModel.getCurrentManager()
        val channelId = channelIdState.channelId
        val managerId = channelIdState.managerId
        InviteManagerIntentFactory.createLauncher(context, channelId, managerId).launch()
    }
}
