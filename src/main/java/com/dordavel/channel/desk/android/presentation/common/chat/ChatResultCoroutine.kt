/*
 * Collects the view model's sendMessageFlow and forwards each event to a ChatResultCollector,
 * which may show the action dialog. Its values are fixed when the block is built.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects action results.
 */
internal class ChatResultCoroutine(
    private val viewModel: ChatViewModel<*, *, *>,
    private val dialogController: DialogController,
    private val context: Context,
    private val first: String,
    private val second: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new collector is built for each invocation and kept until the flow completes or the
        // coroutine is cancelled.
        viewModel.sendMessageFlow.collect(
            ChatResultCollector(
                dialogController = dialogController,
                context = context,
                first = first,
                second = second,
            ),
        )
    }
}
