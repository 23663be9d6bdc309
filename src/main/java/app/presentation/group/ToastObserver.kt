/*
 * Collects the view model's toast message flow with a ToastCollector, so each message is copied
 * and then toasted; invoke stays suspended while collecting.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

class ToastObserver(private val viewModel: GroupViewModel, private val activity: ComponentActivity) {
    private suspend fun invoke() {
        viewModel.toastMessageFlow.collect(ToastCollector(activity = activity))
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
