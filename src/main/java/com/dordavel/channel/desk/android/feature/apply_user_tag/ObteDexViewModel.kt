/*
 * Drives a screen for choosing user tags in a channel and holds one UI state flow plus a stream of
 * one-off side effects. initialize stores the preselected tags, channelId and userId, and starts
 * loading tag lists that follow the filter input. The
 * later actions (confirm, add, select) read that stored state, so they rely on initialize having
 * run. Loading flags are raised by the actions and cleared when their coroutine ends.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.tag2.toLibraryTagColor
import obtedex.ui.ObteDexItemUiModel
import usecase.GetUserTagsUseCase
import usecase.SearchUserTagsUseCase
import usecase.CheckUserTagCountLimitedUseCase
import usecase.UpdateUserTagsPropertyUseCase
import io.channel.desk.android.domain.model.UserTag
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.viewModelScope

class ObteDexComposeViewModel(
    private val getUserTagsUseCase: GetUserTagsUseCase,
    private val checkUserTagCountLimitedUseCase: CheckUserTagCountLimitedUseCase,
    private val updateUserTagsPropertyUseCase: UpdateUserTagsPropertyUseCase,
    private val searchUserTagsUseCase: SearchUserTagsUseCase,
    private val viewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by viewModelErrorHandleDelegate {
    private val mutableState = MutableStateFlow(ObteDexComposeUiState())
    private val sideEffectEmitter = MutableSharedFlow<ApplyChatTagFrom>()

    val stateFlow = mutableState.asStateFlow()
    val sideEffectFlow = sideEffectEmitter.asSharedFlow()

    companion object {
        private const val MAX_SELECTED_TAG_SIZE = 20
        private const val FILTER_INPUT_DEBOUNCE_MILLIS = 200L
    }

    /**
     * Emits a tag list for each distinct filter value: an empty filter uses getUserTagsUseCase and
     * other text uses searchUserTagsUseCase. Typing "a" and then "ab" within 200 ms runs only one
     * search, for "ab". A failed load emits nothing, so the previous list stays on screen.
     */
    private fun createTagFlow(channelId: String): Flow<List<UserTag>> {
        return stateFlow
            .map { it.filterInput }
            .distinctUntilChanged()
            .withIndex()
            // The first input is loaded right away, later ones are debounced
            .debounce { if (it.index == 0) 0L else FILTER_INPUT_DEBOUNCE_MILLIS }
            .mapNotNull { indexed ->
                val token = indexed.value
                // Failures are dropped, cancellation is passed on
                val result = try {
                    Result.success(
                        if (token.isNotEmpty()) searchUserTagsUseCase(channelId, token)
                        else getUserTagsUseCase(channelId)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result.getOrNull()
            }
    }

    /**
     * Runs on every completion (normal, cancelled or failed), so isLoading is cleared even after
     * an early return or a thrown use case.
     */
    private fun handleErrorOn(job: Job) = job.invokeOnCompletion { mutableState.update { it.copy(isLoading = false) } }

    private fun updateState(operator: (ObteDexComposeUiState) -> ObteDexComposeUiState) = mutableState.update(operator)

    /**
     * Returns right after starting its two child collectors, which then run for the lifetime of
     * viewModelScope.
     */
    private fun observeFilterInputFlow(channelId: String) = viewModelScope.launch {
        val userTagsResult = createTagFlow(channelId)
        // The text is cleared when a loaded tag's name exactly equals the lowercased filter input.
        // Otherwise the raw input is offered as the text for adding a new tag.
        val showAddButtonText = userTagsResult.map {
            val tokenLowercase = stateFlow.value.filterInput.lowercase()
            if (it.any { tag -> tag.name == tokenLowercase }) "" else stateFlow.value.filterInput
        }

        val selectedTagsFlow = stateFlow
            .map { it.selectedTags }
            .distinctUntilChanged()
        // Re-marks the rows whenever the selection changes, without loading the tags again.
        val userTags = combine(userTagsResult, selectedTagsFlow) { list, selectedTags ->
            list.map {
                ObteDexItemUiModel(
                    name = it.name,
                    color = it.colorVariant.toLibraryTagColor(),
                    selected = selectedTags.contains(it.name)
                )
            }.toImmutableList()
        }

        launch { showAddButtonText.collect { text -> mutableState.update { it.copy(showAddButtonText = text) } } }
        launch { userTags.collect { tags -> updateState { it.copy(currentTags = tags) } } }
    }

    fun initialize(channelId: String, userId: String, selectedTags: List<String>) =
        viewModelScope.launch {
            updateState { it.copy(channelId = channelId, userId = userId, selectedTags = selectedTags.toImmutableList()) }
            observeFilterInputFlow(channelId)
            // channelId and userId are stored up front; only the first non-empty tag list ends loading.
            stateFlow
                .filter { it.currentTags.isNotEmpty() }
                .take(1)
                .collect { updateState { state -> state.copy(channelId = channelId, userId = userId, isLoading = false) } }
        }

    /**
     * Saves the selection using the channelId and userId stored by initialize. If the use case
     * throws, Dismissed is not emitted, and handleErrorOn still clears isLoading.
     */
    fun confirmUserTagSelect() = viewModelScope.launch {
        mutableState.update { it.copy(isLoading = true) }

        stateFlow.value.also {
            try {
                updateUserTagsPropertyUseCase(it.channelId, it.userId, it.selectedTags)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                return@launch
            }
        }

        sideEffectEmitter.emit(ApplyChatTagFrom.Dismissed)
    }.run(::handleErrorOn)

    fun updateFilterInput(input: String) = mutableState.update { it.copy(filterInput = input) }

    /**
     * Deselecting is always allowed. With 20 tags selected, selecting another emits Unknown and
     * leaves the selection unchanged.
     */
    fun changeTagSelection(tag: String, currentSelected: Boolean) {
        if (!currentSelected && stateFlow.value.selectedTags.size >= MAX_SELECTED_TAG_SIZE) {
            viewModelScope.launch { sideEffectEmitter.emit(ApplyChatTagFrom.Unknown) }
        } else {
            updateState {
                it.copy(
                    selectedTags = if (currentSelected) (it.selectedTags - tag).toImmutableList()
                    else (it.selectedTags + tag).toImmutableList()
                )
            }
        }
    }

    fun clickAddTagButton() = viewModelScope.launch {
        mutableState.update { it.copy(isLoading = true) }
        val tag = stateFlow.value.filterInput
        val channelId = stateFlow.value.channelId

        // This early return leaves isLoading set to true until handleErrorOn clears it when the
        // job completes.
        if (stateFlow.value.selectedTags.size >= MAX_SELECTED_TAG_SIZE) {
            sideEffectEmitter.emit(ApplyChatTagFrom.Unknown); return@launch
        }

        // Only a result of exactly true emits Empty. A false or null result moves on to
        // MoveCreateChatTag with the current filter text.
        if (checkUserTagCountLimitedUseCase(channelId) == true) {
            sideEffectEmitter.emit(ApplyChatTagFrom.Empty)
        } else {
            sideEffectEmitter.emit(ApplyChatTagFrom.MoveCreateChatTagActivity(channelId, tag))
        }
    }.run(::handleErrorOn)

    fun clickTopNavigationBackArrow() = viewModelScope.launch { sideEffectEmitter.emit(ApplyChatTagFrom.Dismissed) }

    /**
     * Appends the tag without checking the limit of 20 or duplicates. Clearing the filter triggers
     * an immediate reload of all tags.
     */
    fun addTagByActivityResult(tag: String) = viewModelScope.launch {
        updateState {
            it.copy(
                filterInput = "",
                selectedTags = (it.selectedTags + tag).toImmutableList()
            )
        }
    }
}
