/*
 * Drives a screen where the user picks a team chat to receive shared text or images. onInitialize
 * loads the manager's team chats once, sets the personal chat apart, groups the others under their
 * ranked sections and publishes an idle UI state. onEvent then either updates the search query on
 * that state or, on a chat tap, exports the shared content into the chosen chat. Both event paths
 * only act after that idle state exists. Effects go out through a shared flow in a fixed order:
 * close, success result, then back.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.spans.toIrNode
import app.team.GetZalsaNiaFlowUseCase
import app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase
import com.dordavel.channel.desk.android.model.etc.FileDetail
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import domain.usecase.share.InjectShareImagesSnapshotUseCase
import domain.usecase.share.InjectShareMessageSnapshotUseCase as ShareMessageSnapshotUseCase
import io.channel.desk.android.domain.model.ir.visitor.MessageExportVisitor
import teamchatsection.ZalsaNiaBySection
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class CydeNorChatsViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getZalsaNiaFlowUseCase: GetZalsaNiaFlowUseCase,
    private val getLocalTeamChatSectionsUseCase: GetTeamChatSectionsByManagerUseCase,
    private val injectShareMessageSnapshotUseCase: ShareMessageSnapshotUseCase,
    private val injectShareImagesSnapshotUseCase: InjectShareImagesSnapshotUseCase,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Starts in LoadingState, so search updates and chat taps do nothing until onInitialize
     * publishes an IdleState.
     */
    private val mutableLoadState = MutableStateFlow<LoadState<CydeNorChatsUiState>>(LoadingState)
    val loadState = mutableLoadState.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<CydeNorChatsEffect>()
    val events = mutableEvents.asSharedFlow()

    fun onEvent(event: CydeNorChatsEvent) {
        when (event) {
            is CydeNorChatsEvent.SearchChanged -> updateLoadStateOnEvent(event)
            is CydeNorChatsEvent.ItemSelected -> onTeamChatClick(event)
        }
    }

    private fun updateLoadStateOnEvent(event: CydeNorChatsEvent.SearchChanged) {
        mutableLoadState.updateIdleValue { applyEventToLoadState(event, this) }
    }

    /**
     * Only the search query is replaced; sections, the personal chat and the shared content carry
     * over unchanged in the copy.
     */
    private fun applyEventToLoadState(event: CydeNorChatsEvent.SearchChanged, state: CydeNorChatsUiState): CydeNorChatsUiState {
        return state.copy(
            searchQuery = event.searchQuery,
        )
    }

    private fun onTeamChatClick(event: CydeNorChatsEvent.ItemSelected) {
        viewModelScope.launch {
            // Check if load state is loaded, else return
            val state = loadState.idleValueOrNull() ?: return@launch
            // Close is emitted before the snapshot is injected, so the screen can dismiss while
            // the share is still being written.
            mutableEvents.emit(CydeNorChatsEffect.CloseEffect)
            val sharedText = state.sharedText
            val sharedFileDetails = state.sharedFileDetails

            // Text wins: with text "hi" and two images, only the message is injected and the
            // images are ignored. Images are used only when the text is blank.
            if (!sharedText.isBlank()) { // Shared message
                // The text is wrapped as a SpannableString, turned into an IR node tree and walked
                // by MessageExportVisitor, which appends the exported form into this builder.
                val stringBuilder = StringBuilder().apply {
                    SpannableString(sharedText).toIrNode().accept(
                        MessageExportVisitor(
                            this,
                        ),
                    )
                }
                injectShareMessageSnapshotUseCase(
                    state.channelId,
                    event.teamChat.chatType,
                    event.teamChat.chatId,
                    stringBuilder.toString(),
                )
            } else if (sharedFileDetails.isNotEmpty()) { // Shared images
                injectShareImagesSnapshotUseCase(
                    state.channelId,
                    event.teamChat.chatType,
                    event.teamChat.chatId,
                    sharedFileDetails,
                )
            }
            // Sent even when the text is blank and the file list is empty, in which case nothing
            // was injected.
            mutableEvents.emit(
                CydeNorChatsEffect.FinishWithShareSuccessResult(
                    chatId = event.teamChat.chatId,
                    chatType = event.teamChat.chatType,
                ),
            )
            mutableEvents.emit(CydeNorChatsEffect.BackEffect)
        }
    }

    fun onInitialize(
        channelId: String,
        managerId: String,
        sharedText: String,
        shareFileDetails: List<FileDetail>,
    ) {
        viewModelScope.launch {
            // runCatching captures any failure from the load. Its result goes to onError with a
            // callback that reruns onInitialize with the same arguments.
            runCatching {
                // first() takes only the first emission, so later changes to the team chats are
                // not reflected in the state.
                getZalsaNiaFlowUseCase(channelId, managerId).first().let { chats ->
                    val myPersonalChat = chats.first { teamChatModel -> teamChatModel.isMyPersonalChat }
                    // Grouped by section id. A chat whose section id matches no section returned
                    // below never reaches the state.
                    val groupChats = chats.filter { chat -> chat != myPersonalChat }.groupBy { it.teamChatSectionId }
                    // Sections are ordered by ascending rank, and any section left with no chats
                    // is removed.
                    val chatSections = getLocalTeamChatSectionsUseCase(channelId, managerId)
                        .sortedBy { it.rank }
                        .map { ZalsaNiaBySection(section = it, zalsaNia = (groupChats[it.id] ?: listOf()).toImmutableList()) }
                        .filter { it.zalsaNia.isNotEmpty() }
                    // oldValue is ignored, so each successful load replaces the whole state and
                    // resets searchQuery to empty.
                    mutableLoadState.update { oldValue ->
                        IdleState(
                            CydeNorChatsUiState(
                                channelId = channelId,
                                managerId = managerId,
                                sharedText = sharedText,
                                sharedFileDetails = shareFileDetails.toImmutableList(),
                                sectionizedZalsaNia = chatSections.toImmutableList(),
                                myPersonalChat = myPersonalChat,
                                searchQuery = "",
                            ),
                        )
                    }
                }
            }.onError(true, { onInitialize(channelId, managerId, sharedText, shareFileDetails) }, {})
        }
    }
}
