/*
 * Loads a documentation topic and the languages its space supports, then publishes them together
 * as one UI state. The ids come from saved state, and loading starts in init. A single update
 * replaces the empty state with the finished one.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import document.facade.GetTopicUseCase
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetSpaceUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import androidx.lifecycle.viewModelScope

class TopicViewModel(
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getTopicUseCase: GetTopicUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * A missing key throws IllegalStateException while the view model is being built, so
     * navigation must supply all three ids.
     */
    private val channelId = checkNotNull(savedStateHandle.get<String>("channelId"))
    private val spaceId = checkNotNull(savedStateHandle.get<String>("spaceId"))
    private val topicId = checkNotNull(savedStateHandle.get<String>("topicId"))

    private val state = MutableStateFlow(TopicUiState.EMPTY)

    val uiState: StateFlow<TopicUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            state.update {
                createInitialUiState()
            }
        }
    }

    private suspend fun createInitialUiState(): TopicUiState {
        return coroutineScope {
            // Space and topic load concurrently while languages load on this coroutine;
            // coroutineScope cancels the others if any of them fails.
            val space = async { getSpaceUseCase.getSpace(channelId, spaceId) }
            val topic = async { getTopicUseCase.getTopic(channelId, spaceId, topicId) }
            val availableLanguages = getAvailableDocumentLanguagesUseCase.getLanguages()
            // Keyed by code so the space's codes can be looked up. Codes with no match are
            // dropped, and a duplicate code keeps the last entry.
            val availableLanguagesMap = availableLanguages.associateBy { it.code }

            val defaultLanguage = availableLanguagesMap[space.await().space.defaultLanguage]
            val supportedLocales = space.await().space.supportedLanguages.mapNotNull { supportedLocale ->
                availableLanguagesMap[supportedLocale]
            }

            // Default language first, then the other supported languages without it.
            val languages = mutableListOf<DocumentLanguage?>().apply {
                add(defaultLanguage)
                // For example, default "ko" with supported [en, ko, ja] gives [ko, en, ja]. An
                // unmatched default adds null, which filterNotNull then removes.
                addAll(supportedLocales - defaultLanguage)
            }.filterNotNull().toImmutableList()

            TopicUiState(
                isLoading = false,
                topic = topic.await().topic,
                supportedLanguages = languages,
            )
        }
    }
}
