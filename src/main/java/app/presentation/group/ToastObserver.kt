/*
 * Collects the view model's chat links with a ToastCollector, so each message is copied
 * and then toasted; invoke stays suspended while collecting.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

class ToastObserver(private val viewModel: GroupViewModel, private val activity: ComponentActivity) {
    private suspend fun invoke() {
        viewModel.chatLinks.collect(ToastCollector(activity = activity))
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
