/*
 * Opens a chat for one channel. It asks the main view model for that channel's manager id, then
 * builds a ChatIntentFactory launcher and starts it.
 */
package com.dordavel.channel.desk.android.feature.main2

import chat.intent.ChatIntentFactory
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Coroutine that handles the tutorial list chat open logic.
 */
class TutorialListCoroutine(
    private val activity: MainActivity,
    private val channelId: String,
    private val chatType: ChatType,
    private val name: String,
) {
    suspend fun invokeSuspend() {
        val viewModel = activity.mainViewModel
        val accountId = viewModel.fetchManagerId(channelId)
        // When there is no manager id, the coroutine ends without opening anything and without
        // raising an error.
        if (accountId != null) {
            val chatLauncher = ChatIntentFactory
                .createLauncher(activity, channelId, accountId, chatType, name)
            chatLauncher.launch()
        }
    }
}
