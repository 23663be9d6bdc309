/*
 * Drives a document space's article list screen: it loads pages of articles for the selected
 * language, narrows them by author, topic, publish-state and text query, and runs the bottom
 * sheets used to pick those filters and the language. All screen data lives in one state flow that
 * every method rewrites through update, while paging uses the private nextCursor. A picker sheet
 * holds a draft selection that the toggle methods edit and the update*Filter methods copy into the
 * committed filters, starting a new search only when the set has changed. A language change made
 * through selectLanguage reaches this class only through the observed language flow, which reloads
 * the list. Lists of authors and topics are fetched page by page on first use and then served from
 * memory.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.error.ErrorHandleDelegate

import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesUiState.BottomSheetState

import document.facade.GetArticlesByStateUseCase
import document.facade.GetArticlesUseCase
import document.facade.GetAuthorsUseCase
import document.facade.GetTopicsUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import document.facade.SetDocumentLanguageUseCase

import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetSpaceUseCase

import io.channel.desk.android.domain.model.local.SearchCommandValue

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Implements ErrorHandleDelegate by forwarding every member to the injected delegate, so error
 * handling is not coded in this class.
 */
class ArticlesViewModel(
    private val getArticlesUseCase: GetArticlesByStateUseCase,
    private val getArticlesQueryUseCase: GetArticlesUseCase,
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
    private val setCurrentSelectedDocumentLanguageUseCase: SetDocumentLanguageUseCase,
    private val getAuthorsUseCase: GetAuthorsUseCase,
    private val getTopicsUseCase: GetTopicsUseCase,
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Both ids must be in the saved state when the view model is built; the !! throws at
     * construction if either is missing.
     */
    private val channelId: String = savedStateHandle["channelId"]!!
    private val spaceId: String = savedStateHandle["spaceId"]!!

    /**
     * Cold stream of the language code chosen for this channel and space; methods take its current
     * value with first() right before each request.
     */
    private val selectedLanguageFlow: Flow<String> =
        getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, spaceId)

    private val mutableUiState = MutableStateFlow(ArticlesUiState.empty())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Cursor of the next article page; null means no further page is known, so loadMoreArticles
     * does nothing until a fetch sets it again.
     */
    private var nextCursor: String? = null

    /**
     * Running search started by startSearch or reload by a language change, kept so a newer one
     * can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Every author of the space, null until the author sheet is first opened and then reused
     * without refetching.
     */
    private var authors: List<Author>? = null

    /**
     * Every topic of the space, null until the topic sheet is first opened; setTopicFilterBy also
     * reads it when present.
     */
    private var topics: List<Topic>? = null

    /**
     * Publish-state choices come only from setPublishStateValues; until it is called the
     * publish-state sheet shows an empty list.
     */
    private var publishStateValues: List<SearchCommandValue>? = null

    /**
     * One pending debounce job per picker sheet, cancelled whenever a new query arrives so only
     * the last keystroke filters.
     */
    private var publishStateFilterJob: Job? = null

    private var authorFilterJob: Job? = null

    private var topicFilterJob: Job? = null

    /**
     * Guards loadMoreArticles against overlapping page loads; it is reset in the job's completion
     * handler whether the load finishes, fails or is cancelled.
     */
    private var isLoadingMore = false

    private var loadMoreJob: Job? = null

    init {
        // Reload the articles whenever the selected language changes, skipping the current value
        viewModelScope.launch {
            // drop(1) skips the value present at subscription, which loadInitialArticles already
            // uses, so only later selections trigger a reload.
            selectedLanguageFlow
                .drop(1)
                .collect { languageCode -> updateArticlesOfLanguage(languageCode) }
        }
    }

    private fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * Builds the full state from the space's default language, the current language and the first
     * article page; getNextArticles(null) also sets nextCursor as a side effect.
     */
    private suspend fun createInitialUiState(): ArticlesUiState {
        val space = getSpaceUseCase.getSpace(channelId, spaceId)
        val selectedLanguage = selectedLanguageFlow.first()
        val articlesResponse = getNextArticles(null)

        return ArticlesUiState(
            articles = articlesResponse.articles.toImmutableList(),
            selectedLanguageCode = selectedLanguage,
            defaultLanguageCode = space.space.defaultLanguage,
            isLoading = false,
        )
    }

    /**
     * Follows the server cursor until it comes back null and returns the pages joined in order;
     * one response with next = null ends the loop after a single request.
     */
    private suspend fun getAllAuthors(): List<Author> {
        var next: String? = null
        val result = mutableListOf<Author>()
        do {
            val authorsResponse = getAuthorsUseCase
                .getAuthors(
                    channelId = channelId,
                    spaceId = spaceId,
                    since = next,
                )
            result.addAll(elements = authorsResponse.authors)
            next = authorsResponse.next
        } while (next != null)

        return result.toList()
    }

    /**
     * Same cursor loop as getAllAuthors, here over topic pages.
     */
    private suspend fun getAllTopics(): List<Topic> {
        var next: String? = null
        val result = mutableListOf<Topic>()
        do {
            val topicsResponse = getTopicsUseCase.getTopics(
                channelId = channelId,
                spaceId = spaceId,
                since = next,
            )
            result.addAll(elements = topicsResponse.topics)
            next = topicsResponse.next
        } while (next != null)

        return result.toList()
    }

    /**
     * Chooses the filtered query endpoint when the current state reports filters and the plain
     * by-state endpoint otherwise, passing since as the page cursor in both cases; the returned
     * next cursor is saved for the following page.
     */
    private suspend fun getNextArticles(since: String?): ArticlesResponse {
        val selectedLanguage = selectedLanguageFlow.first()
        val response = if (uiState.value.hasFilters) {
            getArticlesQueryUseCase.getArticles(
                channelId = channelId,
                spaceId = spaceId,
                language = selectedLanguage,
                authorIds = uiState.value.filteredAuthors.map { it.id },
                publishedStates = uiState.value.filteredPublishedStates.mapNotNull { it.toPublishedState() },
                topicIds = uiState.value.filteredTopics.map { it.id },
                since = since,
                query = uiState.value.query,
            )
        } else {
            getArticlesUseCase.getArticlesByState(
                channelId = channelId,
                spaceId = spaceId,
                language = selectedLanguage,
                since = since,
            )
        }
        nextCursor = response.next

        return response
    }

    /**
     * PublishedState.valueOf throws for a string that names no constant; runCatching turns that
     * into null, so mapNotNull callers silently drop such values from the request.
     */
    private fun SearchCommandValue.toPublishedState(): PublishedState? {
        return runCatching { PublishedState.valueOf(this.value) }
            .getOrNull()
    }

    /**
     * Called by the language collector: it fetches the first unfiltered page for the new language
     * and replaces the whole state, keeping only defaultLanguageCode, so filters, query, sheet and
     * isLoading go back to the ArticlesUiState constructor defaults.
     */
    private fun updateArticlesOfLanguage(languageCode: String) {
        loadMoreJob?.cancel()
        cancelSearch()
        searchJob = viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    isLoading = true,
                )
            }
            // Cleared before the request so a loadMoreArticles call made while waiting finds no
            // cursor and cannot append a page of the old language.
            nextCursor = null
            val articlesResponse = getArticlesUseCase.getArticlesByState(
                channelId = channelId,
                spaceId = spaceId,
                language = languageCode,
            )
            nextCursor = articlesResponse.next
            mutableUiState.update {
                ArticlesUiState(
                    articles = articlesResponse.articles.toImmutableList(),
                    selectedLanguageCode = languageCode,
                    defaultLanguageCode = it.defaultLanguageCode,
                )
            }
        }
    }

    /**
     * Only persists the choice; the article reload follows when the observed language flow emits
     * the new code to the collector in init.
     */
    fun selectLanguage(languageCode: String) {
        setCurrentSelectedDocumentLanguageUseCase.setLanguage(
            channelId = channelId,
            spaceId = spaceId,
            languageCode = languageCode,
        )
    }

    /**
     * Returns at once unless the author sheet is open, so typing into another sheet never edits
     * this one.
     */
    fun filterAuthorSearchCommands(query: String) {
        if (mutableUiState.value.bottomSheetState !is BottomSheetState.SearchAuthorCommandBottomSheet) return

        authorFilterJob?.cancel()

        authorFilterJob = viewModelScope.launch {
            // 200 ms debounce: a query arriving sooner cancels this job before it filters.
            delay(200)
            mutableUiState.update { uiState ->
                val searchBottomSheetState = uiState.bottomSheetState
                    // The sheet is checked again inside update because it may have been closed or
                    // replaced during the delay; in that case the state is returned unchanged.
                    as? BottomSheetState.SearchAuthorCommandBottomSheet
                    ?: return@update uiState
                val filteredAuthors = authors.orEmpty()
                    .filter {
                        // Matches on the author's profile name in the selected language, falling
                        // back to the default language and then to an empty name; contains is
                        // case-sensitive, so "Kim" does not match the query "kim", while an empty
                        // query matches every author and restores the full list.
                        val name =
                            it.profile[this@ArticlesViewModel.uiState.value.selectedLanguageCode]?.name
                                ?: it.profile[this@ArticlesViewModel.uiState.value.defaultLanguageCode]?.name
                                ?: ""
                        name.contains(query)
                    }

                uiState.copy(
                    bottomSheetState = searchBottomSheetState.copy(
                        authors = filteredAuthors.toImmutableList(),
                    ),
                )
            }
        }
    }

    /**
     * Same debounce and sheet check as the author filter, matching the query against each value's
     * displayValue among the values given to setPublishStateValues.
     */
    fun filterPublishStateSearchCommands(query: String) {
        if (mutableUiState.value.bottomSheetState !is BottomSheetState.SearchPublishStateCommandBottomSheet) return

        publishStateFilterJob?.cancel()

        publishStateFilterJob = viewModelScope.launch {
            delay(200)
            mutableUiState.update { uiState ->
                val searchBottomSheetState = uiState.bottomSheetState
                    as? BottomSheetState.SearchPublishStateCommandBottomSheet
                    ?: return@update uiState
                val filteredPublishedStates = publishStateValues.orEmpty()
                    .filter { it.displayValue.contains(query) }

                uiState.copy(
                    bottomSheetState = searchBottomSheetState.copy(
                        publishedStates = filteredPublishedStates.toImmutableList(),
                    ),
                )
            }
        }
    }

    /**
     * Same debounce and sheet check as the author filter, matching the topic name in the selected
     * language, then the default language, then an empty string.
     */
    fun filterTopicSearchCommands(query: String) {
        if (mutableUiState.value.bottomSheetState !is BottomSheetState.SearchTopicCommandBottomSheet) return

        topicFilterJob?.cancel()

        topicFilterJob = viewModelScope.launch {
            delay(200)
            mutableUiState.update { uiState ->
                val searchBottomSheetState = uiState.bottomSheetState
                    as? BottomSheetState.SearchTopicCommandBottomSheet
                    ?: return@update uiState
                val filteredTopics = topics.orEmpty()
                    .filter {
                        val name =
                            it.name[this@ArticlesViewModel.uiState.value.selectedLanguageCode]
                                ?: it.name[this@ArticlesViewModel.uiState.value.defaultLanguageCode]
                                ?: ""
                        name.contains(query)
                    }

                uiState.copy(
                    bottomSheetState = searchBottomSheetState.copy(
                        topics = filteredTopics.toImmutableList(),
                    ),
                )
            }
        }
    }

    /**
     * Hides whichever sheet is open without committing its draft selection; committed filters stay
     * as they were.
     */
    fun clearSearchState() {
        mutableUiState.update {
            it.copy(
                bottomSheetState = BottomSheetState.Hide,
            )
        }
    }

    fun loadInitialArticles() {
        viewModelScope.launch { applyInitialUiState() }
    }

    /**
     * Takes the articles and languages from a freshly built state while keeping any other field
     * changed meanwhile; building it also resets nextCursor through getNextArticles.
     */
    private suspend fun applyInitialUiState() {
        val initialUiState = createInitialUiState()
        mutableUiState.update {
            it.copy(
                articles = initialUiState.articles,
                selectedLanguageCode = initialUiState.selectedLanguageCode,
                defaultLanguageCode = initialUiState.defaultLanguageCode,
                isLoading = false,
            )
        }
    }

    /**
     * Nothing happens before the first page sets a cursor, after the last page, or while a page is
     * still loading.
     */
    fun loadMoreArticles() {
        if (nextCursor == null || isLoadingMore) return

        loadMoreJob = viewModelScope.launch {
            isLoadingMore = true
            val nextArticles = getNextArticles(nextCursor)
            // Appends the new page to whatever list is current when the response arrives;
            // startSearch cancels this job first so a page from the old search is not appended to
            // new results.
            mutableUiState.update {
                it.copy(
                    articles = (it.articles + nextArticles.articles).toImmutableList(),
                )
            }
        }.apply {
            invokeOnCompletion {
                isLoadingMore = false
                loadMoreJob = null
            }
        }
    }

    /**
     * Commits the author sheet's draft and hides it; sets are compared so a reordered but equal
     * selection, for example [a, b] against [b, a], does not start a new search.
     */
    fun updateAuthorFilter() {
        val authorSearchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchAuthorCommandBottomSheet
            ?: return

        val hasChanged = authorSearchCommandBottomSheet.selectedAuthors.toSet() !=
            uiState.value.filteredAuthors.toSet()

        mutableUiState.update {
            it.copy(
                filteredAuthors = authorSearchCommandBottomSheet.selectedAuthors,
                bottomSheetState = BottomSheetState.Hide,
            )
        }
        if (hasChanged) startSearch()
    }

    /**
     * Same commit-and-compare step for the publish-state sheet.
     */
    fun updatePublishStateFilter() {
        val publishStateSearchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchPublishStateCommandBottomSheet
            ?: return

        val hasChanged = publishStateSearchCommandBottomSheet.selectedPublishedState.toSet() !=
            uiState.value.filteredPublishedStates.toSet()

        mutableUiState.update {
            it.copy(
                filteredPublishedStates = publishStateSearchCommandBottomSheet.selectedPublishedState,
                bottomSheetState = BottomSheetState.Hide,
            )
        }
        if (hasChanged) startSearch()
    }

    /**
     * Same commit-and-compare step for the topic sheet.
     */
    fun updateTopicFilter() {
        val topicSearchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchTopicCommandBottomSheet
            ?: return

        val hasChanged = topicSearchCommandBottomSheet.selectedTopics.toSet() !=
            uiState.value.filteredTopics.toSet()

        mutableUiState.update {
            it.copy(
                filteredTopics = topicSearchCommandBottomSheet.selectedTopics,
                bottomSheetState = BottomSheetState.Hide,
            )
        }
        if (hasChanged) startSearch()
    }

    /**
     * Adds or removes the author with this id in the sheet's draft selection only; nothing is
     * searched until updateAuthorFilter.
     */
    fun toggleAuthorFilter(authorId: String) {
        val searchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchAuthorCommandBottomSheet
            ?: return

        // When the id is not in the cached list the lookup gives null, null is not in the
        // selection, so null is added and then removed by filterNotNull, leaving the draft
        // unchanged.
        val filteredAuthor = authors?.find { it.id == authorId }
        val currentAuthors = searchCommandBottomSheet.selectedAuthors
        val newFilteredAuthor = (
            if (filteredAuthor in currentAuthors) {
                currentAuthors - filteredAuthor
            } else {
                currentAuthors + filteredAuthor
            }
            ).filterNotNull()

        mutableUiState.update {
            it.copy(
                bottomSheetState = searchCommandBottomSheet.copy(
                    selectedAuthors = newFilteredAuthor.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Adds or removes the value in the publish-state draft; the value is used directly, so
     * membership relies on SearchCommandValue equality.
     */
    fun togglePublishStateFilter(publishedState: SearchCommandValue) {
        val searchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchPublishStateCommandBottomSheet
            ?: return

        val currentPublishedStates = searchCommandBottomSheet.selectedPublishedState
        val newFilteredPublishedStates = if (publishedState in currentPublishedStates) {
            currentPublishedStates - publishedState
        } else {
            currentPublishedStates + publishedState
        }

        mutableUiState.update {
            it.copy(
                bottomSheetState = searchCommandBottomSheet.copy(
                    selectedPublishedState = newFilteredPublishedStates.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Topic version of toggleAuthorFilter; an unknown id likewise leaves the draft unchanged
     * through filterNotNull.
     */
    fun toggleTopicFilter(topicId: String) {
        val topicSearchCommandBottomSheet = mutableUiState.value.bottomSheetState
            as? BottomSheetState.SearchTopicCommandBottomSheet
            ?: return

        val filteredTopic = topics?.find { it.id == topicId }
        val currentTopics = topicSearchCommandBottomSheet.selectedTopics
        val newFilteredTopics = (
            if (filteredTopic in currentTopics) {
                currentTopics - filteredTopic
            } else {
                currentTopics + filteredTopic
            }
            ).filterNotNull()
        mutableUiState.update {
            it.copy(
                bottomSheetState = topicSearchCommandBottomSheet.copy(
                    selectedTopics = newFilteredTopics.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Must be called before the publish-state sheet is opened for that sheet to list anything.
     */
    fun setPublishStateValues(values: List<SearchCommandValue>) {
        this.publishStateValues = values
    }

    /**
     * Opens the list filtered by one topic: the topic is looked up in the cached list or in a full
     * fetch, and an unknown id falls back to the plain initial load.
     */
    fun setTopicFilterBy(topicId: String) {
        viewModelScope.launch {
            val topic = (topics ?: getAllTopics())
                .find { it.id == topicId }
            if (topic == null) {
                loadInitialArticles()
                return@launch
            }
            val space = getSpaceUseCase.getSpace(channelId, spaceId)
            mutableUiState.update { uiState ->
                val selectedLanguage = selectedLanguageFlow.first()
                // Replaces the whole state, so any earlier query, author or publish-state filters
                // and open sheet are dropped and only this topic remains as a filter before
                // startSearch fetches.
                ArticlesUiState(
                    articles = persistentListOf(),
                    selectedLanguageCode = selectedLanguage,
                    defaultLanguageCode = space.space.defaultLanguage,
                    filteredTopics = persistentListOf(topic),
                )
            }
            startSearch()
        }
    }

    /**
     * Fetches and caches every author on the first call only; the draft selection starts as a copy
     * of the committed author filter.
     */
    fun showAuthorSearchCommandBottomSheet() {
        viewModelScope.launch {
            val fetchedAuthors = authors
                ?: getAllAuthors()
                    .also { authors = it }
            mutableUiState.update { uiState ->
                uiState.copy(
                    bottomSheetState = BottomSheetState.SearchAuthorCommandBottomSheet(
                        authors = fetchedAuthors.toImmutableList(),
                        selectedAuthors = uiState.filteredAuthors,
                    ),
                )
            }
        }
    }

    /**
     * Turns language codes into language objects using the list of available languages; supported
     * codes absent from that list are dropped from the sheet.
     */
    fun showLanguageSelectionBottomSheet() {
        viewModelScope.launch {
            val availableLanguages = getAvailableDocumentLanguagesUseCase.getLanguages()
                .associateBy { it.code }

            val space = getSpaceUseCase.getSpace(
                channelId = channelId,
                spaceId = spaceId,
            )

            // Without a known default language the method ends with no sheet shown.
            val defaultDocumentLanguage = availableLanguages[space.space.defaultLanguage] ?: return@launch
            val supportedLanguages = space.space.supportedLanguages
                .mapNotNull { languageCode ->
                    availableLanguages[languageCode]
                }

            mutableUiState.update {
                val currentSelectedLanguage = availableLanguages[it.selectedLanguageCode]

                // The sheet also stays hidden when the currently selected code is not among the
                // available languages.
                if (currentSelectedLanguage != null) {
                    it.copy(
                        bottomSheetState = BottomSheetState.LanguageSelection(
                            defaultLanguage = defaultDocumentLanguage,
                            selectedLanguage = currentSelectedLanguage,
                            supportedLanguages = supportedLanguages.toImmutableList(),
                        ),
                    )
                } else {
                    it
                }
            }
        }
    }

    /**
     * Opens synchronously because its values are already held in memory, seeding the draft with
     * the committed publish-state filter.
     */
    fun showPublishStateSearchCommandBottomSheet() {
        val fetchedPublishedState = publishStateValues.orEmpty()

        mutableUiState.update { uiState ->
            uiState.copy(
                bottomSheetState = BottomSheetState.SearchPublishStateCommandBottomSheet(
                    publishedStates = fetchedPublishedState.toImmutableList(),
                    selectedPublishedState = uiState.filteredPublishedStates,
                ),
            )
        }
    }

    /**
     * Fetches and caches every topic on the first call only, then opens the sheet with the
     * committed topic filter as the draft.
     */
    fun showTopicSearchCommandBottomSheet() {
        viewModelScope.launch {
            val fetchedTopics = topics
                ?: getAllTopics()
                    .also { topics = it }
            mutableUiState.update { uiState ->
                uiState.copy(
                    bottomSheetState = BottomSheetState.SearchTopicCommandBottomSheet(
                        topics = fetchedTopics.toImmutableList(),
                        selectedTopics = uiState.filteredTopics,
                    ),
                )
            }
        }
    }

    /**
     * Stores the query and starts a search immediately; the debounce for typing happens inside
     * startSearch.
     */
    fun updateSearchQuery(query: String) {
        mutableUiState.update {
            it.copy(
                query = query,
            )
        }
        startSearch()
    }

    /**
     * Cancelling the page load first also runs its completion handler, which clears isLoadingMore
     * so paging works again once the new results arrive.
     */
    private fun startSearch() {
        loadMoreJob?.cancel()
        cancelSearch()

        mutableUiState.update { it.copy(isLoading = true) }

        searchJob = viewModelScope.launch {
            // Without filters the list is reloaded as at startup
            if (!mutableUiState.value.hasFilters) {
                applyInitialUiState()
                return@launch
            }
            // Debounces query and filter changes: a new startSearch within 200 ms cancels this job
            // before any request is sent.
            delay(200)
            // Filters and query are read after the delay, so the request uses the latest values;
            // no since cursor is passed, so this fetches the first page and replaces the list
            // instead of appending to it.
            val selectedLanguage = selectedLanguageFlow.first()
            val query = uiState.value.query
            val response = getArticlesQueryUseCase.getArticles(
                channelId = channelId,
                spaceId = spaceId,
                language = selectedLanguage,
                authorIds = uiState.value.filteredAuthors.map { it.id },
                publishedStates = uiState.value.filteredPublishedStates.mapNotNull { it.toPublishedState() },
                topicIds = uiState.value.filteredTopics.map { it.id },
                query = query,
            )
            nextCursor = response.next
            mutableUiState.update {
                it.copy(
                    articles = response.articles.toImmutableList(),
                    isLoading = false,
                )
            }
        }
    }
}
