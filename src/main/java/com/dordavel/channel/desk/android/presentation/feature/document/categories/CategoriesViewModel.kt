/*
 * Builds the screen state for one document category: the category's own nav item, its child items,
 * and the language they are shown in. The init block loads everything in parallel, then follows
 * later language changes. selectLanguage only stores the choice through a use case; the new state
 * arrives when currentLanguageCodeFlow emits the new code and updateCategoriesOfLanguage rebuilds
 * the lists. The language bottom sheet is a separate part of the same state, opened and closed by
 * its own calls.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetNavLevelUseCase
import domain.document.GetSpaceUseCase
import app.error.ErrorHandleDelegate
import document.facade.GetCategoryUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import document.facade.SetDocumentLanguageUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CategoriesViewModel(
    private val getCategoryUseCase: GetCategoryUseCase,
    private val getNavNodeChildrenByCategoryIdUseCase: GetNavLevelUseCase,
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
    private val setCurrentSelectedDocumentLanguageUseCase: SetDocumentLanguageUseCase,
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * All three keys must be in the saved state when the ViewModel is created; a missing one
     * throws NullPointerException at construction.
     */
    private val channelId = savedStateHandle.get<String>("channelId")!!
    private val spaceId = savedStateHandle.get<String>("spaceId")!!
    private val categoryId = savedStateHandle.get<String>("categoryId")!!

    /**
     * One flow instance is read twice: first() takes the current code for the initial load, and
     * the init collector skips one emission and reacts to the rest.
     */
    private val currentLanguageCodeFlow = getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, spaceId)

    private val _uiState = MutableStateFlow(CategoriesUiState.default)
    val uiState = _uiState.asStateFlow()

    private var languageUpdateJob: Job? = null

    init {
        viewModelScope.launch {
            // The load runs once, outside update, and only its content is copied into the latest
            // state, so a change made meanwhile is kept.
            val initialUiState = createInitialUiState()
            _uiState.update {
                it.copy(
                    parentCategory = initialUiState.parentCategory,
                    categories = initialUiState.categories,
                    selectedLanguageCode = initialUiState.selectedLanguageCode,
                    isLoading = false,
                )
            }
            // The first emitted language is already handled by the initial state.
            currentLanguageCodeFlow
                .drop(1)
                .collect { languageCode ->
                    updateCategoriesOfLanguage(languageCode)
                }
        }
    }

    /**
     * The UI state is not changed here; the reload happens when the observed language flow emits
     * the stored code.
     */
    fun selectLanguage(languageCode: String) {
        setCurrentSelectedDocumentLanguageUseCase.setLanguage(channelId, spaceId, languageCode)
    }

    /**
     * coroutineScope ties the four async loads together, so a failure in one cancels the others
     * and the exception reaches the launch in init.
     */
    private suspend fun createInitialUiState(): CategoriesUiState = coroutineScope {
        val spaceDeferred = async { getSpaceUseCase.getSpace(channelId, spaceId) }
        val categoryDeferred = async { getCategoryUseCase.getCategory(channelId, spaceId, categoryId) }
        val languageCodeDeferred = async { currentLanguageCodeFlow.first() }

        // This fetch waits only for the language code, not for the space or category, so it starts
        // as soon as the code is known.
        val navLevelResponseDeferred = async {
            getNavNodeChildrenByCategoryIdUseCase.getNavLevel(
                channelId = channelId,
                spaceId = spaceId,
                categoryId = categoryId,
                language = languageCodeDeferred.await(),
            )
        }

        val category = categoryDeferred.await().category
        val languageCode = languageCodeDeferred.await()
        val defaultLanguage = spaceDeferred.await().space.defaultLanguage

        val navItem = category.toCategoryNavItem(
            nodeId = categoryId,
            language = languageCode,
            defaultLanguage = defaultLanguage,
        )
        val navLevelResponse = navLevelResponseDeferred.await()
        val childNodes = navLevelResponse.toChildItems(
            language = languageCode,
            defaultLanguage = defaultLanguage,
        ).toImmutableList()

        // isLoading is set to false explicitly so the screen leaves its loading state once the
        // first data arrives.
        CategoriesUiState(
            parentCategory = navItem,
            categories = childNodes,
            selectedLanguageCode = languageCode,
            isLoading = false,
        )
    }

    /**
     * Every emitted code starts its own coroutine and cancels the previous one, so only the load
     * of the latest code writes the final state.
     */
    private fun updateCategoriesOfLanguage(languageCode: String) {
        languageUpdateJob?.cancel()
        languageUpdateJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val spaceDeferred = async { getSpaceUseCase.getSpace(channelId, spaceId) }
            val categoryDeferred = async { getCategoryUseCase.getCategory(channelId, spaceId, categoryId) }
            val navLevelDeferred = async {
                getNavNodeChildrenByCategoryIdUseCase.getNavLevel(channelId, spaceId, categoryId, languageCode)
            }

            // The awaits sit inside update; if update retries, they just return the already
            // finished Deferred results.
            _uiState.update {
                val category = categoryDeferred.await().category
                val defaultLanguageCode = spaceDeferred.await().space.defaultLanguage
                val navItem = category.toCategoryNavItem(
                    nodeId = categoryId,
                    language = languageCode,
                    defaultLanguage = defaultLanguageCode,
                )
                val navLevelResponse = navLevelDeferred.await()
                val childNodes = navLevelResponse.toChildItems(
                    language = languageCode,
                    defaultLanguage = defaultLanguageCode,
                ).toImmutableList()

                // The state is built fresh rather than copied, so bottomSheetState and isLoading
                // go back to their constructor defaults.
                CategoriesUiState(
                    parentCategory = navItem,
                    categories = childNodes,
                    selectedLanguageCode = languageCode,
                )
            }
        }
    }

    /**
     * Available languages are keyed by code so space codes can be matched to language objects,
     * e.g. a supported list of ["en", "xx"] keeps only "en" if "xx" is not available.
     */
    fun showLanguageSelectionBottomSheet() {
        viewModelScope.launch {
            val availableLanguages = getAvailableDocumentLanguagesUseCase.getLanguages()
                .associateBy { it.code }
            val space = getSpaceUseCase.getSpace(channelId, spaceId)
            // If the space's default language is not in the available list, no sheet opens.
            val defaultLanguage = availableLanguages[space.space.defaultLanguage] ?: return@launch
            val spaceLanguages = space.space.supportedLanguages.mapNotNull { availableLanguages[it] }

            // The sheet opens only if the currently selected code is an available language;
            // otherwise the state is returned unchanged.
            _uiState.update { state ->
                val languages = availableLanguages[state.selectedLanguageCode]
                languages
                    ?.let { CategoriesUiState.BottomSheetState.LanguageSelection(defaultLanguage, languages, spaceLanguages.toImmutableList()) }
                    ?.let { state.copy(bottomSheetState = it) }
                    ?: state
            }
        }
    }

    fun dismissLanguageSheet() {
        _uiState.update { it.copy(bottomSheetState = CategoriesUiState.BottomSheetState.Hide) }
    }
}
