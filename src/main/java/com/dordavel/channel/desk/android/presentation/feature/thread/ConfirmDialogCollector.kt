/*
 * Collects editItemFlow for as long as the calling coroutine runs, and turns each
 * PersonState into a confirmation dialog through ConfirmDialogEmitter.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity

class ConfirmDialogCollector(
    private val viewModel: ThreadViewModel,
    private val activity: ComponentActivity
) {
    suspend operator fun invoke() {
        viewModel.editItemFlow.collect(ConfirmDialogEmitter(viewModel, activity))
    }
}
