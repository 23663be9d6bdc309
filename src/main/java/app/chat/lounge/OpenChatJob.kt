/*
 * Gets a (manager id, queue id) pair from the view model, then builds and starts a ChatLauncher
 * with it.
 */
package app.chat.lounge

import android.content.Context

import launcher.ChatLauncher

class OpenChatJob(
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        val target = viewModel.fetchChatTarget()
        val managerId = target.first
        val queueId = target.second
        ChatLauncher.create(context, managerId, queueId).start()
    }
}
