/*
 * Collects the view model's scrollRequestFlow and hands each value to a ToastCollector, which
 * shows a toast only for toast states.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects toast events and shows them.
 */
internal class ToastEffectCoroutine(
    private val viewModel: ChatViewModel<*, *, *>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting, so the launching coroutine stays active
        // until then.
        viewModel.scrollRequestFlow.collect(ToastCollector(context))
    }
}
