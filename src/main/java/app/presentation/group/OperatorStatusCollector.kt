/*
 * Collects one-shot events. When an event's ifNotHandled returns a value, it casts that value to
 * an operator status type and reports it through notifyOperatorStatus on the context.
 */
package app.presentation.group

import android.content.Context
import app.error.Event2
import io.channel.desk.android.domain.model.OperatorStatusType
import kotlinx.coroutines.flow.FlowCollector

class OperatorStatusCollector<T>(private val context: Context) : FlowCollector<Event2<out T>> {
    override suspend fun emit(value: Event2<out T>) {
        val type = value.ifNotHandled
        if (type != null) {
            context.notifyOperatorStatus(type as OperatorStatusType.Type)
        }
    }
}
