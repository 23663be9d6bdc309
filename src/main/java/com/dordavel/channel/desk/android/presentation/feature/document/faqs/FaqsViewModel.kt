/*
 * Loads the FAQs and their Q&As for one space of a channel, pages through them with a cursor, and
 * reloads them whenever the selected document language changes. Everything is published through
 * uiState: init builds the first state, then reacts to later language emissions. Query and
 * published-state filter changes go through startSearch, which cancels any pending page load and
 * search before refetching. loadMoreFaqs appends pages using nextCursor, which every fetch
 * overwrites. The published-state bottom sheet lists whatever setSearchCommands last stored, so
 * that call must come before resetSearchCommands or filterSearchCommands are useful.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.error.ErrorHandleDelegate

import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Qna
import com.dordavel.channel.desk.android.model.response.document.FaqsResponse

import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsUiState.BottomSheetState
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsUiState.BottomSheetState.SearchPublishStateCommandBottomSheet

import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetSpaceUseCase

import document.facade.GetFaqsUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import document.facade.SetDocumentLanguageUseCase

import kotlinx.collections.immutable.toImmutableList

import io.channel.desk.android.domain.model.local.SearchCommandValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

class FaqsViewModel(
  private val getFaqsUseCase: GetFaqsUseCase,
  private val getSpaceUseCase: GetSpaceUseCase,
  private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
  private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
  private val setCurrentSelectedDocumentLanguageUseCase: SetDocumentLanguageUseCase,
  savedStateHandle: SavedStateHandle,
  defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
  /**
   * checkNotNull throws IllegalStateException when the saved state lacks this key, so the view
   * model cannot be built without both ids.
   */
  private val channelId: String = checkNotNull(savedStateHandle["channelId"])
  private val spaceId: String = checkNotNull(savedStateHandle["spaceId"])
  /**
   * Read by init, createInitialUiState and getNextFaqs; each first() call collects it again to get
   * one language code.
   */
  private val languageCodeFlow = getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, spaceId)

  /**
   * A null cursor makes loadMoreFaqs return without fetching.
   */
  private var nextCursor: String? = null
  private var searchCommands: List<SearchCommandValue>? = null

  private var searchJob: Job? = null

  /**
   * Blocks overlapping page loads; it is cleared in invokeOnCompletion, so cancellation clears it
   * as well.
   */
  private var isLoadingMore: Boolean = false
  private var loadMoreJob: Job? = null

  private val uiStateMutable = MutableStateFlow(FaqsUiState.DEFAULT)
  val uiState: StateFlow<FaqsUiState> = uiStateMutable.asStateFlow()

  init {
    viewModelScope.launch {
      try {
        applyInitialUiState()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        uiStateMutable.update { it.copy(isLoading = false) }
      }

      // The first emission is already loaded by the initial state; only later changes reload the FAQs.
      languageCodeFlow
        .drop(1)
        .collect { newLanguage ->
          updateFaqsOfLanguage(newLanguage)
        }
    }
  }

  /**
   * Runs the space, language and first-page fetches concurrently; coroutineScope fails the whole
   * call if any of them throws. The FAQ fetch reads the current query and filters from uiState and
   * stores the next cursor as a side effect.
   */
  private suspend fun createInitialUiState(): FaqsUiState = coroutineScope {
    val deferredSpaceResponse = async { getSpaceUseCase.getSpace(channelId, spaceId) }
    val deferredCurrentLanguageCode = async { languageCodeFlow.first() }
    val deferredFaqsResponse = async { getNextFaqs(since = null) }

    val faqs = deferredFaqsResponse.await()
      .toFaqItems()
      .toImmutableList()
    val selectedLanguage = deferredCurrentLanguageCode.await()
    val defaultLanguage = deferredSpaceResponse.await()
      .space.defaultLanguage

    FaqsUiState(
      faqs = faqs,
      selectedLanguageCode = selectedLanguage,
      defaultLanguageCode = defaultLanguage,
      isLoading = false,
    )
  }

  /**
   * Builds the initial state once and takes its FAQs and languages, keeping any other field changed
   * meanwhile.
   */
  private suspend fun applyInitialUiState() {
    val initialUiState = createInitialUiState()
    uiStateMutable.update {
      it.copy(
        faqs = initialUiState.faqs,
        selectedLanguageCode = initialUiState.selectedLanguageCode,
        defaultLanguageCode = initialUiState.defaultLanguageCode,
        isLoading = false,
      )
    }
  }

  /**
   * Returns without opening the sheet when the space's default language is not among the available
   * languages. Supported codes with no matching available language are dropped.
   */
  fun showLanguageSelectionBottomSheet() {
    viewModelScope.launch {
      val (languages, space) = try {
        getAvailableDocumentLanguagesUseCase.getLanguages().associateBy { it.code } to
          getSpaceUseCase.getSpace(channelId, spaceId)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return@launch
      }

      val default = languages[space.space.defaultLanguage] ?: return@launch
      val supportedLanguages = space.space.supportedLanguages.mapNotNull { languages[it] }

      uiStateMutable.update {
        // An unknown selected code leaves the state unchanged, so no sheet appears.
        val selectedLanguage = languages[it.selectedLanguageCode] ?: return@update it
        it.copy(
          bottomSheetState = BottomSheetState.LanguageSelection(
            default,
            selectedLanguage,
            supportedLanguages.toImmutableList(),
          ),
        )
      }
    }
  }

  /**
   * Builds a fresh FaqsUiState that keeps only the default language. Query, filters and bottom
   * sheet therefore fall back to the constructor defaults, and the fetch uses an empty query and
   * no published states.
   */
  private fun updateFaqsOfLanguage(languageCode: String) {
    loadMoreJob?.cancel()
    cancelSearchJob()
    searchJob = viewModelScope.launch {
      uiStateMutable.update { it.copy(isLoading = true) }
      // Cleared before the fetch so that loadMoreFaqs cannot page with a cursor from the previous
      // language while this runs.
      nextCursor = null

      val newFaqsResponse = try {
        getFaqsUseCase.getFaqs(channelId, spaceId, languageCode, "", listOf())
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        uiStateMutable.update { it.copy(isLoading = false) }
        return@launch
      }
      nextCursor = newFaqsResponse.next

      val newFaqs = newFaqsResponse.toFaqItems()

      uiStateMutable.update {
        FaqsUiState(
          faqs = newFaqs.toImmutableList(),
          selectedLanguageCode = languageCode,
          defaultLanguageCode = it.defaultLanguageCode,
        )
      }
    }
  }

  /**
   * Groups Q&As by faqId in response order and attaches them to the FAQs, keeping the FAQ order.
   * For example, Q&As for a, b, a with FAQs a and c give a two entries and c an empty list; b's
   * Q&A is dropped.
   */
  private fun FaqsResponse.toFaqItems(): List<FaqWithQnas> {
    val faqQnas = mutableMapOf<String, MutableList<Qna>>()
    qnas.forEach {
      faqQnas.getOrPut(it.faqId) { mutableListOf() }.add(it)
    }
    return faqs.map {
      FaqWithQnas(it, faqQnas[it.id].orEmpty())
    }
  }

  /**
   * A null since requests the first page. Language, query and filters are read at call time, not
   * captured by the caller.
   */
  private suspend fun getNextFaqs(since: String?): FaqsResponse {
    val selectedLanguage = languageCodeFlow.first()
    val state = uiState.value
    return getFaqsUseCase.getFaqs(
      channelId = channelId,
      spaceId = spaceId,
      language = selectedLanguage,
      query = state.query,
      publishedStates = state.filteredPublishedStates.mapNotNull { it.toPublishedState() },
      since = since,
    ).also {
      this.nextCursor = it.next
    }
  }

  /**
   * valueOf throws for names that are not PublishedState constants; runCatching turns those into
   * null, and the caller drops them.
   */
  private fun SearchCommandValue.toPublishedState(): PublishedState? = runCatching {
    PublishedState.valueOf(value)
  }.getOrNull()

  fun changeLanguage(languageCode: String) {
    setCurrentSelectedDocumentLanguageUseCase.setLanguage(channelId, spaceId, languageCode)
  }

  /**
   * Reopens the sheet with the full command list. Selections toggled without being applied are
   * discarded in favour of the applied filters.
   */
  fun resetSearchCommands() {
    uiStateMutable.update {
      it.copy(
        bottomSheetState = SearchPublishStateCommandBottomSheet(
          searchCommands.orEmpty().toImmutableList(),
          selectedPublishedState = it.filteredPublishedStates,
        ),
      )
    }
  }

  fun updateSearchQuery(query: String) {
    uiStateMutable.update { it.copy(query = query) }
    startSearch()
  }

  /**
   * Each call launches its own delayed update and earlier ones are not cancelled. With equal
   * delays they finish in call order, so the last query wins. Matching is a case-sensitive
   * substring test on displayValue, always against the full command list.
   */
  fun filterSearchCommands(query: String) {
    if (uiStateMutable.value.bottomSheetState !is SearchPublishStateCommandBottomSheet) return

    viewModelScope.launch {
      // Debounce typing before filtering.
      delay(200)
      uiStateMutable.update {
        val publishStateBottomSheet = it.bottomSheetState
        if (publishStateBottomSheet is SearchPublishStateCommandBottomSheet) {
          val filteredCommands = searchCommands.orEmpty()
            .filter { command -> command.displayValue.contains(query) }

          it.copy(
            bottomSheetState = publishStateBottomSheet.copy(publishedStates = filteredCommands.toImmutableList()),
          )
        } else {
          it
        }
      }
    }
  }

  fun applyPublishStateFilter() {
    val bottomSheetState = uiStateMutable.value.bottomSheetState
    if (bottomSheetState !is SearchPublishStateCommandBottomSheet) return

    // Comparing as sets ignores order and duplicates: [A, B] against [B, A] skips the refetch.
    val shouldSkipSearch = bottomSheetState.selectedPublishedState.toSet() ==
      uiStateMutable.value.filteredPublishedStates.toSet()

    uiStateMutable.update {
      it.copy(
        filteredPublishedStates = bottomSheetState.selectedPublishedState,
        bottomSheetState = BottomSheetState.Hide,
      )
    }

    if (!shouldSkipSearch) {
      startSearch()
    }
  }

  /**
   * Closes the sheet and leaves the applied filters unchanged.
   */
  fun clearPublishStateFilter() {
    uiStateMutable.update {
      it.copy(
        bottomSheetState = BottomSheetState.Hide,
      )
    }
  }

  private fun startSearch() {
    // The page load is cancelled first so that its append cannot land on top of the new results.
    loadMoreJob?.cancel()
    cancelSearchJob()

    uiStateMutable.update { it.copy(isLoading = true) }

    searchJob = viewModelScope.launch {
      try {
        // Only the filtered path is debounced. Without an active filter, the FAQs are reloaded as
        // at startup, including the space and language.
        if (uiStateMutable.value.hasActiveFilter) {
          // Debounce consecutive search requests.
          delay(200)
          val newFaqs = getNextFaqs(since = null).toFaqItems()
          uiStateMutable.update { state ->
            state.copy(
              faqs = newFaqs.toImmutableList(),
              isLoading = false,
            )
          }
        } else {
          applyInitialUiState()
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        uiStateMutable.update { it.copy(isLoading = false) }
      }
    }
  }

  fun loadMoreFaqs() {
    // A null cursor means there are no further pages, or that a reload has just reset it.
    if (nextCursor == null || isLoadingMore) return

    loadMoreJob = viewModelScope.launch {
      isLoadingMore = true
      val faqsResponse = try {
        getNextFaqs(nextCursor)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return@launch
      }
      uiStateMutable.update { state ->
        state.copy(faqs = (state.faqs + faqsResponse.toFaqItems()).toImmutableList())
      }
    }.also {
      it.invokeOnCompletion {
        isLoadingMore = false
        loadMoreJob = null
      }
    }
  }

  /**
   * Adds or removes one value from the sheet's pending selection: with [A], toggling A gives []
   * and toggling B gives [A, B]. Nothing is fetched until applyPublishStateFilter.
   */
  fun togglePublishState(publishedState: SearchCommandValue) {
    val bottomSheetState = this.uiStateMutable.value.bottomSheetState
    if (bottomSheetState !is SearchPublishStateCommandBottomSheet) return

    val updatedPublishedStates = bottomSheetState.selectedPublishedState.let {
      if (it.contains(publishedState)) {
        it - publishedState
      } else {
        it + publishedState
      }
    }

    uiStateMutable.update {
      val updatedBottomSheetState = bottomSheetState.copy(selectedPublishedState = updatedPublishedStates.toImmutableList())

      it.copy(bottomSheetState = updatedBottomSheetState)
    }
  }

  /**
   * Stored only; uiState does not change until the sheet is opened or filtered.
   */
  fun setSearchCommands(values: List<SearchCommandValue>) {
    this.searchCommands = values
  }

  private fun cancelSearchJob() {
    searchJob?.cancel()
    searchJob = null
  }
}
