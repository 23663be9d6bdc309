/*
 * Shows a toast for each event whose content has not been handled yet; events that were already
 * consumed show nothing.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import android.content.Context
import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.error.Event2 as Event
import kotlinx.coroutines.flow.FlowCollector

internal class ToastCollector<T>(private val context: Context) : FlowCollector<Event<T>> {
    override suspend fun emit(value: Event<T>) {
        if (value.getContentIfNotHandled() != null) Toast.show(context)
    }
}

/*
 * Collects errorMessageFlow until the calling coroutine is cancelled, showing each string through
 * ToastEmitter.
 */
class ThreadToastCollector(
    private val viewModel: ThreadViewModel,
    private val activity: ComponentActivity
) {
    suspend operator fun invoke() {
        viewModel.errorMessageFlow.collect(ToastEmitter(activity))
    }
}
