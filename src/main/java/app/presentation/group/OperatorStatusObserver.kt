/*
 * Collects the view model's operator status flow with an OperatorStatusCollector bound to the
 * given context; invoke stays suspended for as long as that collection runs.
 */
package app.presentation.group

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class OperatorStatusObserver(
    private val viewModel: GroupViewModel,
    private val context: Context
) {
    private suspend fun invoke() {
        viewModel.operatorStatusEvents.collect(OperatorStatusCollector<Any>(context = context))
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
