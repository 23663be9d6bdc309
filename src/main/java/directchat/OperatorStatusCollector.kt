/*
 * Collects Event2 wrappers and shows each unhandled one as an operator status through
 * showOperatorStatus.
 */
package directchat

import android.content.Context
import app.error.Event2
import io.channel.desk.android.domain.model.OperatorStatusType
import kotlinx.coroutines.flow.FlowCollector

class OperatorStatusCollector<T>(private val context: Context) : FlowCollector<Event2<T>> {
    private fun handleStatus(value: Event2<T>) {
        value.getIfNotHandled()?.let {
            // The content must be an OperatorStatusType.Type, and events for which getIfNotHandled
            // returns null are skipped.
            showOperatorStatus(context, it as OperatorStatusType.Type)
        }
    }

    override suspend fun emit(value: Event2<T>) {
        handleStatus(value)
    }
}
