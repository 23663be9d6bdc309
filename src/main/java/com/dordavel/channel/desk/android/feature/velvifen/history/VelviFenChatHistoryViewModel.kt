/*
 * Loads a channel's chats, groups them under the formatted date of each chat's last update, and
 * exposes the result as a load state that goes from loading to idle or error. initialize has to
 * run first, because every later edit reads or changes the idle value. selectChat, setChatName,
 * resetIdle and deleteChat go through updateIdleValue with a copy of the idle state, so observers of
 * state always get a whole new snapshot.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.util2.TimeUtils2
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import velvifen.GetVelviFenChatsUseCase
import velvifen.MarkVelviFenChatReadUseCase
import java.util.concurrent.CancellationException
import androidx.lifecycle.viewModelScope

class VelviFenChatHistoryViewModel(
    private val getVelviFenChatsUseCase: GetVelviFenChatsUseCase,
    private val deleteVelviFenChatUseCase: MarkVelviFenChatReadUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Starts as LoadingState so the screen shows loading before initialize has emitted anything.
     */
    private val mutableState = MutableStateFlow<LoadState<VelviFenChatHistoryState>>(LoadingState)
    val state: StateFlow<LoadState<VelviFenChatHistoryState>> = mutableState

    /**
     * Each call launches a fresh load that first emits LoadingState and then replaces the whole
     * state. This drops any selection or rename in progress, since both start again as null. When
     * currentChatId is null, no entry is marked current and currentChatName is null.
     */
    fun initialize(channelId: String, currentChatId: String?) {
        viewModelScope.launch {
            mutableState.emit(LoadingState)
            try {
                val chats = getVelviFenChatsUseCase.getChats(channelId)
                // Chats are grouped under the formatted date of their last update.
                val grouped = linkedMapOf<String, MutableList<VelviFenChatHistory>>()
                chats.forEach { chat ->
                    val title = TimeUtils2.formatDate(chat.updatedAt)
                    grouped.getOrPut(title) { mutableListOf() }.add(
                        VelviFenChatHistory(
                            id = chat.id,
                            name = chat.name,
                            isCurrentChat = chat.id == currentChatId
                        )
                    )
                }
                val state = VelviFenChatHistoryState(
                    channelId = channelId,
                    currentChatId = currentChatId,
                    currentChatName = chats.firstOrNull { it.id == currentChatId }?.name,
                    histories = grouped.mapValues { (_, histories) -> histories.toImmutableList() }.toImmutableMap(),
                    editTargetChatId = null,
                    deleteTargetChatId = null
                )
                mutableState.emit(IdleState(state))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                mutableState.emit(ErrorState(e))
            }
        }
    }

    fun selectChat(velviFenChatId: String) {
        mutableState.updateIdleValue { copy(deleteTargetChatId = velviFenChatId) }
    }

    fun deleteChat(velviFenChatId: String) {
        viewModelScope.launch {
            // The state is read when the coroutine starts. If it is not idle or has no channel id,
            // nothing is called.
            val currentState = state.idleValueOrNull() ?: return@launch
            val channelId = currentState.channelId ?: return@launch
            // If this call throws, the error state is shown and the chat is not removed, so the list
            // only changes after the call returns.
            try {
                deleteVelviFenChatUseCase.markRead(channelId, velviFenChatId)
                mutableState.updateIdleValue { removeChat(velviFenChatId) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                mutableState.emit(ErrorState(e))
            }
        }
    }

    fun onDeleteConfirmed(velviFenChatId: String) {
    }

    fun setChatName(velviFenChatId: String) {
        mutableState.updateIdleValue { copy(editTargetChatId = velviFenChatId) }
    }

    fun resetIdle() {
        mutableState.updateIdleValue { copy(deleteTargetChatId = null) }
    }

    fun clearErrorState() {
        mutableState.updateIdleValue { copy(editTargetChatId = null) }
    }
}

// Removes the chat from its group, drops groups left empty and clears the current chat if it was the one removed.
private fun VelviFenChatHistoryState.removeChat(chatId: String): VelviFenChatHistoryState {
    // Only the first matching entry in a group is removed, since minus drops a single occurrence.
    // For example, {A: [x, y], B: [z]} with chatId z gives {A: [x, y]}, and with chatId x gives
    // {A: [y], B: [z]}.
    val updatedHistories = histories.mapNotNull { (title, itemList) ->
        val chatToDelete = itemList.find { it.id == chatId }
        if (chatToDelete != null) {
            val filteredList = itemList.minus(chatToDelete)
            if (filteredList.isEmpty()) null else title to filteredList.toImmutableList()
        } else {
            title to itemList
        }
    }.toMap().toImmutableMap()

    // currentChatId and currentChatName are cleared together so the name never outlives its chat.
    val needsResetCurrentChat = chatId == currentChatId
    return copy(
        histories = updatedHistories,
        currentChatId = currentChatId.takeUnless { needsResetCurrentChat },
        currentChatName = currentChatName.takeUnless { needsResetCurrentChat }
    )
}
