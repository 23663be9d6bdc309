/*
 * Loads the people who took part in one meet, identified by channel, chat type, chat id and
 * message id, and publishes the outcome as one load state flow. Each fetchParticipants call
 * launches a coroutine in the view model scope. That coroutine sets loading, awaits the use case,
 * then stores either the list or a wrapped error.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Person
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.meet.AmassedDraroBexUseCase

class AmassedDraroBexViewModel(
    private val getAmassedDraroBexUseCase: AmassedDraroBexUseCase
) : ViewModel() {

    /**
     * The flow starts in LoadingState, so collectors see loading before the first fetch. Only this
     * class writes it; the public flow is read-only.
     */
    private val mutableLoadState: MutableStateFlow<LoadState<List<Person>>> = MutableStateFlow(LoadingState)
    val loadStateFlow: StateFlow<LoadState<List<Person>>> = mutableLoadState.asStateFlow()

    private var fetchJob: Job? = null

    fun fetchParticipants(channelId: String, chatType: ChatType, chatId: String, messageId: String) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                // Each call launches its own coroutine and cancels the earlier one, so the latest
                // request sets the final state.
                mutableLoadState.value = LoadingState
                val participants = getAmassedDraroBexUseCase.loadAmassedParticipants(channelId, chatType, chatId, messageId)
                mutableLoadState.value = IdleState(participants)
            } catch (throwable: Throwable) {
                // Cancellation has to reach the coroutine instead of being shown as an error
                if (throwable is CancellationException) throw throwable
                val error = ChannelError.newInstance(throwable)
                mutableLoadState.value = ErrorState(error)
            }
        }
    }
}
