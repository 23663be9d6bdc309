/*
 * Type-checks each untyped value and passes it to the downstream collector only when it is a
 * MessageMeetBus.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.event.MessageMeetBus
import kotlinx.coroutines.flow.FlowCollector

internal class MessageMeetFilter(
    private val collector: FlowCollector<MessageMeetBus>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is MessageMeetBus) {
            collector.emit(value)
        }
    }
}
