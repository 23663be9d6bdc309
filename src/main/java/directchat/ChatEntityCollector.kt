/*
 * Collects Event2 wrappers, and for each event not yet handled, casts its content to
 * MeetRequestFailure and puts it into the held Compose state.
 */
package directchat

import androidx.compose.runtime.MutableState
import app.error.Event2
import app.meet.request.MeetRequestFailure
import kotlinx.coroutines.flow.FlowCollector

class ChatEntityCollector<T>(
    private val state: MutableState<MeetRequestFailure?>
) : FlowCollector<Event2<T>> {
    private fun handleResult(value: Event2<T>) {
        // The ?.let skips the call whenever getIfNotHandled returns null, and the cast requires
        // the content to be a MeetRequestFailure.
        value.getIfNotHandled()?.let { entity ->
            state.value = entity as MeetRequestFailure
        }
    }

    override suspend fun emit(value: Event2<T>) {
        handleResult(value)
    }
}
