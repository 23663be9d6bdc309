/*
 * Loads a document space's topics page by page and publishes them, with the selected and default
 * language codes, as a UI state flow. On creation it fetches the space, the current language and
 * the first page concurrently, then reloads from the first page each time the observed language
 * changes afterwards. The paging cursor nextCursor is shared state: getNextTopics reads and
 * advances it, a language change resets it, and loadMoreTopics appends a page only while a cursor
 * exists and no other load is running. The language sheet is built from the space's supported
 * languages, and a choice is saved through the set use case.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.response.document.TopicsResponse
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetSpaceUseCase
import document.facade.GetTopicsUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import document.facade.SetDocumentLanguageUseCase
import app.error.ErrorHandleDelegate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TopicsViewModel(
    private val getTopicsUseCase: GetTopicsUseCase,
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
    private val setCurrentSelectedDocumentLanguageUseCase: SetDocumentLanguageUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Both ids must be in the saved state; the non-null assertion throws during construction
     * otherwise, before any use case runs.
     */
    private val channelId = savedStateHandle.get<String>("channelId")!!
    private val spaceId = savedStateHandle.get<String>("spaceId")!!

    /**
     * createInitialUiState takes the first value of this flow, and the init collector handles
     * every later emission.
     */
    private val currentLanguage = getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, spaceId)

    private val mutableState = MutableStateFlow<TopicsUiState>(TopicsUiState.Empty)
    val state: StateFlow<TopicsUiState> = mutableState.asStateFlow()

    /**
     * Holds the cursor from the last fetched page; while it is null, loadMoreTopics returns early,
     * which also blocks paging until the first page has arrived.
     */
    private var nextCursor: String? = null
    /**
     * Stops overlapping page loads: a second loadMoreTopics call made while a request is in flight
     * returns at the guard below.
     */
    private var isLoadingMore = false
    private var loadMoreJob: Job? = null
    private var reloadJob: Job? = null

    init {
        viewModelScope.launch {
            // The state stays Empty until all three initial requests have finished.
            val initialUiState = createInitialUiState()
            mutableState.update {
                it.copy(
                    topicsWithArticleCount = initialUiState.topicsWithArticleCount,
                    selectedLanguageCode = initialUiState.selectedLanguageCode,
                    defaultLanguageCode = initialUiState.defaultLanguageCode,
                    isLoading = false,
                )
            }

            // The first language is already used by the initial state; only later changes reload the topics.
            currentLanguage.drop(1).collect {
                updateTopicsOfLanguage(it)
            }
        }
    }

    /**
     * Only stores the choice; the topics reload when currentLanguage emits the new code and the
     * init collector passes it to updateTopicsOfLanguage.
     */
    fun selectLanguage(languageCode: String) {
        setCurrentSelectedDocumentLanguageUseCase.setLanguage(channelId, spaceId, languageCode)
    }

    fun hideBottomSheet() {
        mutableState.update { it.copy(bottomSheetState = TopicsUiState.BottomSheetState.Hide) }
    }

    fun loadMoreTopics() {
        if (nextCursor == null || isLoadingMore) return

        loadMoreJob = viewModelScope.launch {
            isLoadingMore = true
            try {
                val response = getNextTopics()
                mutableState.update {
                    it.copy(
                        topicsWithArticleCount = (it.topicsWithArticleCount + response.toTopicsWithArticleCount()).toImmutableList()
                    ).also { isLoadingMore = false }
                }
            } finally {
                isLoadingMore = false
            }
        }
    }

    fun showLanguageSelectionBottomSheet() {
        viewModelScope.launch {
            val supportLanguages = getAvailableDocumentLanguagesUseCase.getLanguages().associateBy { it.code }
            val space = getSpaceUseCase.getSpace(channelId, spaceId)
            // If the space's default language is not among the available languages, the sheet is
            // never shown.
            val defaultLanguage = supportLanguages[space.space.defaultLanguage] ?: return@launch
            // Codes the space lists but the available languages lack are dropped by mapNotNull.
            val articleSupportedDocumentLanguages = space.space.supportedLanguages.mapNotNull { supportLanguages[it] }

            mutableState.update { initialState ->
                val currentSelectedDocumentLanguageCode = initialState.selectedLanguageCode
                val currentSelectedDocumentLanguage = supportLanguages[currentSelectedDocumentLanguageCode]
                // When the selected code is not an available language, the state is returned
                // unchanged and no sheet opens.
                currentSelectedDocumentLanguage?.let {
                    initialState.copy(
                        bottomSheetState = TopicsUiState.BottomSheetState.LanguageSelection(
                            defaultLanguage = defaultLanguage,
                            selectedLanguage = currentSelectedDocumentLanguage,
                            supportedLanguages = articleSupportedDocumentLanguages.toImmutableList()
                        )
                    )
                } ?: run {
                    initialState
                }
            }
        }
    }

    /**
     * Inside coroutineScope, a failure in any of the three requests cancels the others and
     * propagates out of the init coroutine.
     */
    private suspend fun createInitialUiState() = coroutineScope {
        val spaceDeferred = async { getSpaceUseCase.getSpace(channelId, spaceId) }
        val languageDeferred = async { currentLanguage.first() }
        // nextCursor is still null here, so this fetches the first page and stores its cursor for
        // loadMoreTopics.
        val topicsDeferred = async { getNextTopics() }

        val topicsWithArticleCount = topicsDeferred.await().toTopicsWithArticleCount().toImmutableList()
        val selectedLanguageCode = languageDeferred.await()
        val spaceDefaultLanguageCode = spaceDeferred.await().space.defaultLanguage
        TopicsUiState(
            topicsWithArticleCount = topicsWithArticleCount,
            selectedLanguageCode = selectedLanguageCode,
            defaultLanguageCode = spaceDefaultLanguageCode,
            isLoading = false
        )
    }

    private suspend fun getNextTopics(): TopicsResponse {
        val response = getTopicsUseCase.getTopics(
            channelId = channelId,
            spaceId = spaceId,
            since = nextCursor
        )
        nextCursor = response.next
        return response
    }

    private fun updateTopicsOfLanguage(languageCode: String) {
        reloadJob?.cancel()
        loadMoreJob?.cancel()
        reloadJob = viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // Cleared so that the reload starts from the first page.
            nextCursor = null
            val topics = getTopicsUseCase.getTopics(
                channelId = channelId,
                spaceId = spaceId
            )
            nextCursor = topics.next

            mutableState.update {
                // A new state is built rather than copied, so only defaultLanguageCode carries
                // over and every other field, including isLoading, takes its constructor default.
                TopicsUiState(
                    topicsWithArticleCount = topics.toTopicsWithArticleCount().toImmutableList(),
                    selectedLanguageCode = languageCode,
                    defaultLanguageCode = it.defaultLanguageCode
                )
            }
        }
    }
}
