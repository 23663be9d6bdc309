/*
 * Drives the screen where a manager reorders team chat sections. It loads the manager's
 * non-primitive sections, sorted by rank, into a LoadState. Drag actions rewrite the order in that
 * state, and sections that appear after loading are appended at the end. saveReorder sends the
 * ordered ids to the reorder use case, then emits Back.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.teamchat.usecase.GetTeamChatSectionEnabledUseCase
import app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase
import app.teamchat.usecase.ReorderTeamChatSectionsUseCase
import app.teamchat.usecase.SetTeamChatSectionEnabledUseCase
import androidx.lifecycle.viewModelScope

class ValreToViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getLocalTeamChatSectionsUseCase: GetTeamChatSectionsByManagerUseCase,
    private val isHowToReorderTeamChatSectionBannerDisplayedUseCase: GetTeamChatSectionEnabledUseCase,
    private val setIsHowToReorderTeamChatSectionBannerDisplayedUseCase: SetTeamChatSectionEnabledUseCase,
    private val updateTeamChatSectionOrdersUseCase: ReorderTeamChatSectionsUseCase
): ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Starts as LoadingState and becomes IdleState only in onInitialize; every other handler reads
     * or rewrites that idle value.
     */
    private val _uiState = MutableStateFlow<LoadState<ValreToUiState>>(LoadingState)
    val uiState = _uiState.asStateFlow()


    /**
     * Created with no replay or buffer, so emit waits for collectors, and an event emitted while
     * nobody collects is lost.
     */
    private val _navigation = MutableSharedFlow<ValreToNavigation>()
    val navigation = _navigation.asSharedFlow()

    /**
     * Single entry point for UI actions; each action subtype is routed to exactly one private
     * handler below.
     */
    fun onAction(event: ValreToAction) {
        when (event) {
            is ValreToAction.OnBannerDismissed -> dismissBanner(event)
            is ValreToAction.OnReorderCancelled -> createNewChatSection(event)
            is ValreToAction.OnChatSectionItemDragged -> moveChatSection(event)
            is ValreToAction.OnChatSectionCreated -> onNewTeamChatSectionCreated(event)
            is ValreToAction.OnReorderSaved -> saveReorder(event)
        }
    }

    /**
     * fromIndex must lie within the current list and toIndex within the list after removal.
     * Example: with [A, B, C, D], from 0 to 2 removes A to give [B, C, D], then inserts it to give
     * [B, C, A, D].
     */
    private fun moveChatSection(event: ValreToAction.OnChatSectionItemDragged) {
        _uiState.updateIdleValue {
            val newOrderedTeamChatSections = newOrderedTeamChatSections.toMutableList()
            val movedItem = newOrderedTeamChatSections.removeAt(event.fromIndex)
            newOrderedTeamChatSections.add(event.toIndex, movedItem)
            copy(
                newOrderedTeamChatSections = newOrderedTeamChatSections.toImmutableList()
            )
        }
    }

    private fun createNewChatSection(event: ValreToAction.OnReorderCancelled) {
        viewModelScope.launch {
            _navigation.emit(ValreToNavigation.Close)
        }
    }

    /**
     * Refetches the sections and keeps the user's drag order for the existing ones. New sections
     * keep the order the use case returns, since no rank sort is applied here. Returns early when
     * the state is not idle.
     */
    private fun onNewTeamChatSectionCreated(event: ValreToAction.OnChatSectionCreated) {
        viewModelScope.launch {
            val uiState = uiState.idleValueOrNull() ?: return@launch
            val chatSections = getLocalTeamChatSectionsUseCase.invoke(
                uiState.channelId, uiState.managerId
            )
            val nonPrimitiveSections = chatSections
                .filter { !it.type.isPrimitiveType }

            // Append only the sections that were not part of the original order
            _uiState.updateIdleValue {
                val newAddedSections = nonPrimitiveSections.filter {
                    it.id !in this.originalOrderSectionIds &&
                        newOrderedTeamChatSections.none { section -> section.id == it.id }
                }
                copy(
                    newOrderedTeamChatSections = (newOrderedTeamChatSections + newAddedSections)
                        .toImmutableList()
                )
            }
        }
    }

    private fun dismissBanner(event: ValreToAction.OnBannerDismissed) {
        _uiState.updateIdleValue {
            copy(shouldShowHowToReorderBanner = false)
        }
    }

    /**
     * Persists the current order as a list of ids and only then emits Back. If the use case
     * throws, the coroutine ends before navigating.
     */
    private fun saveReorder(event: ValreToAction.OnReorderSaved) {
        viewModelScope.launch {
            val uiState = uiState.idleValueOrNull() ?: return@launch
            updateTeamChatSectionOrdersUseCase.invoke(
                channelId = uiState.channelId, newTeamChatSectionOrderIds = uiState.newOrderedTeamChatSections.map { it.id }
            )
            _navigation.emit(ValreToNavigation.Back)
        }
    }

    /**
     * Failures go through onError, which is told to finish the screen; its retry calls this
     * method again with the same ids.
     */
    fun onInitialize(channelId: String, managerId: String) {
        viewModelScope.launch {
            runCatching {
                // Sorting by rank fixes the order the user starts from. Primitive-typed sections
                // are filtered out, so they never reach the reorder request.
                val chatSections = getLocalTeamChatSectionsUseCase
                    .invoke(
                        channelId, managerId
                    )
                    .sortedBy { it.rank }
                    .filter {
                        it.type.isPrimitiveType.not()
                    }

                // Read before the flag is set to true below, so the banner shows only while the
                // stored flag was still false.
                val howToReorderTeamChatBannerDisplayed =
                    isHowToReorderTeamChatSectionBannerDisplayedUseCase.invoke()
                setIsHowToReorderTeamChatSectionBannerDisplayedUseCase
                    .invoke(true)

                _uiState.update {
                    // originalOrderSectionIds keeps the loaded ids unchanged so
                    // onNewTeamChatSectionCreated can tell which sections were added later.
                    IdleState(
                        value = ValreToUiState(
                            channelId = channelId,
                            managerId = managerId,
                            originalOrderSectionIds = chatSections.map { it.id }.toImmutableList(),
                            newOrderedTeamChatSections = chatSections.toImmutableList(),
                            shouldShowHowToReorderBanner = !howToReorderTeamChatBannerDisplayed
                        )
                    )
                }
            }.onError(
                shouldFinishScreen = true,
                onRetry = {
                    onInitialize(channelId, managerId)
                }) {

            }
        }
    }
}
