/*
 * Collects a flow of one-shot events and, for each event not yet handled, casts its payload to
 * MeetRequestFailure and passes it with the shared Compose state to setMeetRequestFailure.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.runtime.MutableState
import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector
import app.meet.request.MeetRequestFailure

internal class ChatPanelCollector<T>(
    private val state: MutableState<MeetRequestFailure?>
) : FlowCollector<Event2<out T>> {

    override suspend fun emit(value: Event2<out T>) {
        // Only events that have not been handled yet update the panel state.
        value.ifNotHandled?.let { item ->
            state.value = item as MeetRequestFailure
        }
    }
}
