/*
 * Collects toastFlow until the calling coroutine is cancelled, showing each string through
 * ToastEmitter.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity

class ToastCollector(
    private val viewModel: ThreadViewModel,
    private val activity: ComponentActivity
) {
    suspend operator fun invoke() {
        viewModel.toastFlow().collect(ToastEmitter(activity))
    }
}
