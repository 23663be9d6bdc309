/*
 * Sends an UpdateBundleThreadExists action carrying the given thread id through the wrapped
 * producer scope, exactly one action per call.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import action.ThreadAction
import app.extensions.ProducerScopeWrapper
import state.ThreadUiState

internal class ThreadIdRequestEmitter constructor(private val scope: ProducerScopeWrapper<ThreadAction, ThreadUiState>) {
    suspend operator fun invoke(threadId: String) {
        scope.send(ThreadAction.UpdateBundleThreadExists(threadId))
    }
}
