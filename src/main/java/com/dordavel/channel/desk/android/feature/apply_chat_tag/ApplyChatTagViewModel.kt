/*
 * Drives a screen for picking the tags of one user chat, keeping all screen data in one state flow
 * and sending one-off navigation events through a shared flow. initialize must run first: it
 * stores the ids, loads the chat and its current tags, and only then starts
 * observeFilterInputFlow. That observer derives the visible tag list and the add-button keyword
 * from the filter input and the selected tags. Click handlers then change the selection or send
 * events. Confirming either closes the chat with a post-conversation request or assigns the
 * selected tag names, then emits close and finish events.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag

import androidx.lifecycle.ViewModel
import app.chattag.ChatTagsFlowUseCase
import app.chattag.ChatTagsUseCase
import app.chattag.ui.ChatTagItemUiModel as ChatTagUiModel
import chat.usecase.AssignChatTagsUseCase
import chat.usecase.CountChatTagsUseCase
import chat.usecase.GetUserChatUseCase
import chat.usecase.SearchChatTagsUseCase
import quadedex.serialNameOrNull
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.model.ChatTag
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.withIndex
import app.userchat.usecase2.CloseAndRequestPostConversationUserChatUseCase
import tracking.TriggeredFrom as ChatTagSource
import androidx.lifecycle.viewModelScope

internal class ApplyChatTagViewModel(
    private val awaitGetUserChatUseCase: GetUserChatUseCase,
    private val getCachedChatTagsByNameUseCase: ChatTagsUseCase,
    private val getCachedChatTagsFlowUseCase: ChatTagsFlowUseCase,
    private val searchChatTagUseCase: SearchChatTagsUseCase,
    private val updateUserChatTagsUseCase: AssignChatTagsUseCase,
    private val getChatTagsCountUseCase: CountChatTagsUseCase,
    private val closeAndRequestPostConversationUserChatUseCase: CloseAndRequestPostConversationUserChatUseCase,
    viewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by viewModelErrorHandleDelegate {

    private val stateFlow = MutableStateFlow(ApplyChatTagUiState())
    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val sideEffectFlow: MutableSharedFlow<ChatTagEvent> = MutableSharedFlow()

    val state = stateFlow.asStateFlow()
    val sideEffects = sideEffectFlow.asSharedFlow()

    private suspend fun emitSideEffect(event: ChatTagEvent) {
        sideEffectFlow.emit(event)
    }

    private fun updateState(operator: ApplyChatTagUiState.() -> ApplyChatTagUiState) {
        stateFlow.update(operator)
    }

    /**
     * The first filter value, at index 0, passes at once so the list fills on open; later edits
     * wait 200 ms, so typing "vip" quickly yields one search.
     */
    private fun getDebounceMillis(value: IndexedValue<String>) =
        if (value.index == 0) 0L else 200L

    /**
     * invokeOnCompletion fires on normal completion, failure or cancellation alike, so isLoading
     * is reset to false after every run of the job it is attached to.
     */
    private fun Job.launchWithErrorHandling(): DisposableHandle {
        return invokeOnCompletion { this@ApplyChatTagViewModel.handleError(it) }
    }

    private fun handleError(throwable: Throwable?) {
        updateState(clearError())
    }

    private fun clearError(): ApplyChatTagUiState.() -> ApplyChatTagUiState = {
        copy(
            isLoading = false,
        )
    }

    /**
     * The chain is cold, so each collector runs its own copy of the pipeline, debounce and
     * searches included.
     */
    private suspend fun searchTags(channelId: String): Flow<List<ChatTag>> {
        return state.map { state ->
            state.filterInput
        }.distinctUntilChanged()
            .withIndex()
            .debounce {
                getDebounceMillis(it)
            }.map {
                it.value
            }.flatMapLatest { filterInput ->
                if (filterInput.isNotEmpty()) {
                    // A non-empty filter does one remote search and emits once. A failure yields
                    // an empty list rather than ending the flow.
                    flow {
                        // cancellation is rethrown, any other failure falls back to an empty list
                        val searchChatTagResult = try {
                            Result.success(searchChatTagUseCase.searchChatTags(channelId, filterInput))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }

                        emit((searchChatTagResult.getOrNull() ?: emptyList()).sortedWith(ChatTag::compareTo))
                    }
                } else {
                    // An empty filter follows the cached tags, so the list keeps updating whenever
                    // the cache changes.
                    getCachedChatTagsFlowUseCase
                        .observeChatTags(channelId)
                        .map {
                            it.sortedWith(ChatTag::compareTo)
                        }
                }
            }
    }

    private fun observeFilterInputFlow(channelId: String) = viewModelScope.launch {
        val searchTagsFlow = searchTags(channelId)
        val selectedTagsFlow = state
            .map { it.selectedTags }
            .distinctUntilChanged()

        // Both child launches belong to the job returned here, so cancelling it stops both
        // observers.
        launch {
            searchTagsFlow.combine(selectedTagsFlow) { tags, selectedTags ->
                tags.map {
                    ChatTagUiModel(
                        tag = it,
                        isSelected = selectedTags.any { tag -> tag.name == it.name },
                    )
                }
            }.collect {
                withTagUiModels(it)
            }
        }

        launch {
            searchTagsFlow.map {
                // This reads the filter current at the time the list arrives. If any tag name
                // equals the lowercased input, the keyword becomes empty. For example, input "Vip"
                // with a result named "vip" gives "", while no match keeps "Vip" with its casing.
                val filterInput = state.value.filterInput.lowercase()
                if (it.any { tag -> tag.name == filterInput }) {
                    ""
                } else {
                    state.value.filterInput
                }
            }.collect {
                withKeyword(it)
            }
        }
    }

    private fun withTagUiModels(tags: List<ChatTagUiModel>) {
        updateState {
            copy(
                currentTags = tags.toImmutableList()
            )
        }
    }

    private fun withKeyword(keyword: String) {
        updateState {
            copy(
                showAddButtonText = keyword
            )
        }
    }

    private fun selectTag(tag: String) {
        // Once MAX_SELECTED_TAGS (8) are chosen, a further selection emits BackEvent instead of
        // growing the list.
        if (state.value.selectedTags.size >= MAX_SELECTED_TAGS) {
            viewModelScope.launch {
                emitSideEffect(ChatTagEvent.BackEvent)
            }
            return
        }
        updateState(appendSelectedTag(tag))
    }

    private fun appendSelectedTag(tag: String): ApplyChatTagUiState.() -> ApplyChatTagUiState = {
        val targetTag = currentTags.find { it.name == tag }
        if (targetTag != null) {
            copy(
                selectedTags = (selectedTags + targetTag).toImmutableList()
            )
        } else {
            this
        }
    }

    private fun deselectTag(tag: String) {
        updateState(removeSelectedTag(tag))
    }

    private fun removeSelectedTag(tag: String): ApplyChatTagUiState.() -> ApplyChatTagUiState = {
        val deselectedTag = selectedTags.find { it.name == tag }
        if (deselectedTag != null) {
            copy(
                selectedTags = (selectedTags - deselectedTag).toImmutableList()
            )
        } else {
            this
        }
    }

    private fun withInputText(input: String): ApplyChatTagUiState.() -> ApplyChatTagUiState = {
        copy(
            filterInput = input
        )
    }

    /**
     * currentSelected is the tag's state before the click, so true means the click deselects it.
     */
    fun onTagClicked(tag: String, currentSelected: Boolean) = when (currentSelected) {
        true -> deselectTag(tag)
        false -> selectTag(tag)
    }

    fun onAddTagButtonClick() = viewModelScope.launch {
        updateState {
            copy(
                isLoading = true,
            )
        }

        val filterInput = state.value.filterInput
        val channelId = state.value.channelId
        // isLoading was already set to true. This early return still clears it, through the
        // completion handler attached below.
        if (state.value.selectedTags.size >= MAX_SELECTED_TAGS) {
            emitSideEffect(ChatTagEvent.BackEvent)
            return@launch
        }

        val channelChatTagCount = getChatTagsCountUseCase.countChatTags(channelId)
        // With 1000 or more tags in the channel, the screen is dismissed. At 999, it moves to tag
        // creation with the channel id and the typed text as the new name.
        if (channelChatTagCount >= 1000) {
            emitSideEffect(ChatTagEvent.DismissEvent)
        } else {
            emitSideEffect(ChatTagEvent.MoveCreateChatTagActivity(channelId, filterInput))
        }
    }.launchWithErrorHandling()

    fun onBackArrowClick() = viewModelScope.launch {
        emitSideEffect(ChatTagEvent.Finish(null))
    }

    fun onConfirmClick() = viewModelScope.launch {
        val state = state.value
        if (state.selectedTags.size > 8) {
            emitSideEffect(ChatTagEvent.BackEvent)
            return@launch
        }

        when (val conversationProcess = state.applyChatTagFrom) {
            is ConversationProcess.PostConversationProcess -> {
                val userChatState = state.userChatState
                    ?.let { chatState -> chatState.serialNameOrNull() ?: "_Unknown" }
                    ?: ""

                closeAndRequestPostConversationUserChatUseCase.closeAndRequest(
                    channelId = state.channelId,
                    userChatId = state.chatId,
                    chatTags = state.selectedTags.map(ChatTagUiModel::name),
                    previousState = userChatState,
                    mediumId = state.mediumId,
                    mediumType = state.mediumType,
                    mediumSenderName = state.mediumSenderName,
                    triggeredFrom = if (conversationProcess.fromBanner) {
                        ChatTagSource.Banner
                    } else {
                        ChatTagSource.Etc
                    }
                )

                emitSideEffect(ChatTagEvent.CloseEvent)
                // The post-conversation path returns here, so assignChatTags is not also called
                // for it.
                emitSideEffect(ChatTagEvent.Finish(92))

                return@launch
            }
            else -> {
                updateState {
                    copy(
                        isLoading = true
                    )
                }
            }
        }

        // Any exception thrown here skips the close and finish events. The completion handler
        // still resets isLoading.
        updateUserChatTagsUseCase.assignChatTags(
            channelId = state.channelId,
            chatId = state.chatId,
            tags = state.selectedTags.map { it.name }
        )

        emitSideEffect(ChatTagEvent.CloseEvent)
        emitSideEffect(ChatTagEvent.Finish(null))
    }.launchWithErrorHandling()

    fun initialize(
        channelId: String,
        managerId: String,
        chatId: String,
        applyChatTagFrom: ConversationProcess,
    ) = viewModelScope.launch {
        updateState {
            copy(
                channelId = channelId,
                managerId = managerId,
                chatId = chatId,
                isLoading = true,
                applyChatTagFrom = applyChatTagFrom,
            )
        }

        // The chat's tag names are resolved through the cached tags for the channel, so each
        // selected entry holds a full ChatTag marked as selected.
        val userChat = awaitGetUserChatUseCase.fetchUserChat(channelId, chatId)
        val existingTags = userChat.tags.orEmpty()
            .let {
                getCachedChatTagsByNameUseCase.getChatTags(channelId, it)
            }.map {
                ChatTagUiModel(tag = it, isSelected = true)
            }.toImmutableList()

        updateState {
            copy(
                isLoading = false,
                userChatState = userChat.state,
                mediumKey = userChat.mediumKey,
                mediumId = userChat.mediumId,
                mediumType = userChat.mediumType.serialNameOrNull() ?: "_Unknown",
                mediumSenderName = userChat.mediumProfile
                    ?.get("mediumSenderName")
                    ?.toString(),
                selectedTags = existingTags,
            )
        }

        // Observation starts only after selectedTags is seeded, so the first combined list already
        // marks the chat's existing tags.
        observeFilterInputFlow(channelId)
    }

    fun addTagByActivityResult(tag: String) = viewModelScope.launch {
        val state = state.value

        // The tag returned from the creation screen is looked up by name in the cache for the
        // channel, then appended as selected.
        val cachedTags = getCachedChatTagsByNameUseCase.getChatTags(
            channelId = state.channelId,
            tagNames = listOf(tag),
        ).map {
            ChatTagUiModel(it, isSelected = true)
        }

        updateState {
            copy(
                filterInput = "",
                selectedTags = (selectedTags + cachedTags).toImmutableList(),
            )
        }
    }

    fun onInputChanged(input: String) {
        updateState(withInputText(input))
    }

    companion object {
        /**
         * Used by selectTag and onAddTagButtonClick as the selection cap.
         */
        const val MAX_SELECTED_TAGS = 8
    }
}
