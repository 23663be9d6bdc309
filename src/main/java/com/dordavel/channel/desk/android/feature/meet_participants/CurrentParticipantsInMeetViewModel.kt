/*
 * Loads a meet's live participants through a use case, sorts them by display name, and publishes
 * the result as a LoadState flow that the screen collects. Each load call starts its own coroutine
 * in viewModelScope, which moves the state to loading and then to a sorted list or an error.
 * Overlapping calls are not merged, so each one writes the state and the last to finish decides
 * what is shown.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meet.CurrentParticipantsInMeetUseCase
import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LivePerson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CurrentParticipantsInMeetViewModel constructor(
    private val getCurrentParticipantsInMeetUseCase: CurrentParticipantsInMeetUseCase
) : ViewModel() {

    /**
     * Starts as LoadingState, so the first frame shows progress before any load has run.
     */
    private val mutableState = MutableStateFlow<LoadState<List<LivePerson>>>(
        LoadingState
    )
    private val state = mutableState.asStateFlow()

    fun getCurrentParticipantsInMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        viewModelScope.launch {
            try {
                // Set again on every call, so a retry from the error state shows loading again.
                mutableState.value = LoadingState
                // TextComparator orders the people by the names from getName.
                val participants = getCurrentParticipantsInMeetUseCase.loadCurrentParticipants(channelId, chatType, chatId, meetId)
                    .sortedWith { participant1, participant2 -> compareByName(participant1, participant2) }

                mutableState.value = IdleState(participants)
            } catch (e: Throwable) {
                // Cancellation, for example when viewModelScope is cleared, is rethrown so that it
                // never appears as an ErrorState.
                if (e is CancellationException) {
                    throw e
                } else {
                    // Every other failure is wrapped as a ChannelError, logged, and published so
                    // that the screen can offer a retry.
                    val channelError = ChannelError.newInstance(e)
                    channelError.printStackTrace()
                    mutableState.value = ErrorState(channelError)
                }
            }
        }
    }

    /**
     * Callers get the read-only view, so only this class can change the state.
     */
    fun getState() = state

    private fun compareByName(participant1: LivePerson, participant2: LivePerson) =
        ComparisonUtils.compareStrings(participant1.getName(), participant2.getName())
}
