/*
 * Drives the document lounge screen by turning space, document-count and navigation data from the
 * use cases into one DocumentLoungeUiState flow. Init loads the first space returned for the
 * channel, or shows Empty when there is none. After that, a per-space language observer feeds
 * currentSelectedLanguageFlow, and every new distinct language there rebuilds the content through
 * updateUiStateOf. The bottom-sheet, space-change and category methods only act while the state is
 * Content and leave any other state as it is. currentSpaceId and languageFlowJob are replaced
 * together whenever the space changes.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetDocumentNavNodesUseCase
import domain.document.GetSpaceUseCase
import domain.document.GetSpacesUseCase
import document.facade.DocumentRefreshUseCase
import document.facade.GetDocumentsCountsUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import document.facade.SetDocumentLanguageUseCase
import app.error.ErrorHandleDelegate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DocumentLoungeViewModel(
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAllDocumentNavNodesUseCase: GetDocumentNavNodesUseCase,
    private val getDocumentsCountsUseCase: GetDocumentsCountsUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
    private val setCurrentSelectedDocumentLanguageUseCase: SetDocumentLanguageUseCase,
    private val clearCurrentSelectedDocumentLanguageUseCase: DocumentRefreshUseCase,
    private val getSpacesUseCase: GetSpacesUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Throws right away if the saved state has no "channelId" entry, so the screen must always be
     * opened with that argument.
     */
    private val channelId: String = savedStateHandle.get<String>("channelId")!!

    private val _uiState = MutableStateFlow<DocumentLoungeState>(DocumentLoungeState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Set only once a space has loaded; selectLanguage and the bottom sheets read it, so calling
     * them before content exists throws.
     */
    private lateinit var currentSpaceId: String

    /**
     * Holds the observer for the current space's language so changeSpace can cancel it before
     * starting one for the new space.
     */
    private var languageFlowJob: Job? = null

    /**
     * A StateFlow drops values equal to the current one, so selecting the language already shown
     * causes no reload.
     */
    private val currentSelectedLanguageFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Only the first space in this list is used for the initial screen.
            val spaces = getSpacesUseCase.getSpaces(channelId, null, null, null, null)
            val firstSpace = spaces.spaces.firstOrNull()
            if (firstSpace == null) {
                _uiState.value = DocumentLoungeState.NoSpace
                return@launch
            }
            currentSpaceId = firstSpace.id
            _uiState.value = createDocumentLoungeUiState(
                spaceId = firstSpace.id,
            )
            // Started only after the first content is built, so language changes can't reach
            // updateUiStateOf before there is a Content state to update.
            languageFlowJob = viewModelScope.launch {
                getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, firstSpace.id)
                    .drop(1)
                    .collect { language ->
                        currentSelectedLanguageFlow.value = language
                    }
            }
        }

        viewModelScope.launch {
            currentSelectedLanguageFlow
                .drop(1)
                .collect(::updateUiStateOf)
        }
    }

    /**
     * Always builds the screen in the space's default language and also resets
     * currentSelectedLanguageFlow to it, so switching spaces starts from that space's default.
     */
    private suspend fun createDocumentLoungeUiState(
        spaceId: String,
    ): DocumentLoungeState {
        val spaceEntity = getSpaceUseCase.getSpace(channelId, spaceId).space
        val countsEntity = getDocumentsCountsUseCase.getDocumentsCounts(
            channelId,
            spaceId,
            spaceEntity.defaultLanguage,
        )
        val navNodes = getAllDocumentNavNodesUseCase.getNavNodes(channelId, spaceId, spaceEntity.defaultLanguage)
        // Any later distinct language will differ from this value and so will start a rebuild.
        currentSelectedLanguageFlow.value = spaceEntity.defaultLanguage
        return DocumentLoungeState.Loaded(
            spaceName = spaceEntity.name[spaceEntity.defaultLanguage] ?: spaceEntity.name.values.first(),
            spaceAvatarUrl = spaceEntity.avatarUrl,
            articlesCount = countsEntity.articles,
            faqsCount = countsEntity.faqs,
            topicsCount = countsEntity.topics,
            categoriesContents = navNodes.buildNavItems(
                spaceEntity.defaultLanguage,
                spaceEntity.defaultLanguage,
            )
                .toImmutableList(),
            space = spaceEntity,
            languageName = spaceEntity.defaultLanguage,
        )
    }

    /**
     * Rebuilds Content for a new language while keeping the space from the current state, and
     * shows a loading flag during the calls; it does nothing unless the state is already Content.
     */
    private fun updateUiStateOf(language: String) {
        viewModelScope.launch {
            val currentState = _uiState.value as? DocumentLoungeState.Loaded ?: return@launch
            _uiState.update {
                currentState.copy(
                    isReloading = true,
                )
            }
            val spaceEntity = currentState.space
            val countsEntity = getDocumentsCountsUseCase.getDocumentsCounts(
                channelId,
                currentSpaceId,
                language,
            )
            // Navigation nodes and the counts above are both fetched for the chosen language.
            val navNodes = getAllDocumentNavNodesUseCase.getNavNodes(channelId, currentSpaceId, language)
            _uiState.update { state ->
                // Copies from the latest state, unless it has left Content or moved to another
                // space, and closes any open bottom sheet once the new language is shown.
                val latest = state as? DocumentLoungeState.Loaded ?: return@update state
                if (latest.space != spaceEntity) return@update state
                latest.copy(
                    spaceName = spaceEntity.name[language] ?: spaceEntity.name[spaceEntity.defaultLanguage],
                    spaceAvatarUrl = latest.spaceAvatarUrl,
                    articlesCount = countsEntity.articles,
                    faqsCount = countsEntity.faqs,
                    topicsCount = countsEntity.topics,
                    categoriesContents = navNodes.buildNavItems(
                        language = language,
                        defaultLanguage = spaceEntity.defaultLanguage,
                    )
                        .toImmutableList(),
                    bottomSheetState = DocumentLoungeState.BottomSheetState.Hide,
                    isReloading = false,
                    languageName = language,
                )
            }
        }
    }

    /**
     * Does not change the UI state directly; the screen updates only when the language observer
     * for currentSpaceId emits the new value.
     */
    fun selectLanguage(languageCode: String) {
        setCurrentSelectedDocumentLanguageUseCase.setLanguage(channelId, currentSpaceId, languageCode)
    }

    fun showChangeSpaceBottomSheet() {
        viewModelScope.launch {
            _uiState.update { currentState ->
                if (currentState is DocumentLoungeState.Loaded) {
                    // Suspends inside update; if the state is no longer Content, it is returned
                    // unchanged and no request is made.
                    val spaceListEntity = getSpacesUseCase.getSpaces(channelId, null, 100, null, null)
                    currentState.copy(
                        bottomSheetState = DocumentLoungeState.BottomSheetState.SpaceSelection(
                            spaces = spaceListEntity.spaces.toImmutableList(),
                            languageCode = currentSelectedLanguageFlow.value,
                            selectedSpaceId = currentSpaceId,
                            spaceArticleCounts = spaceListEntity.articleCounts.toImmutableList(),
                        ),
                    )
                } else {
                    currentState
                }
            }
        }
    }

    /**
     * Opens the language sheet only if the space's default language and the current selection are
     * both among the available languages; otherwise the state stays as it is.
     */
    fun showLanguageSelectionBottomSheet() {
        viewModelScope.launch {
            _uiState.update { currentState ->
                if (currentState is DocumentLoungeState.Loaded) {
                    val spaceEntity = getSpaceUseCase.getSpace(channelId, currentSpaceId).space
                    val availableLanguages = getAvailableDocumentLanguagesUseCase.getLanguages()
                        .associateBy(DocumentLanguage::code)

                    // Returning from the launch here skips the update entirely, so no sheet
                    // appears when the default language is unknown.
                    val defaultLanguage = availableLanguages[spaceEntity.defaultLanguage] ?: return@launch
                    // Supported codes with no matching available language are dropped silently.
                    val supportIntercomLanguages = spaceEntity.supportedLanguages.mapNotNull { languageCode ->
                        availableLanguages[languageCode]
                    }
                    val selectedLanguageEntity = supportIntercomLanguages.firstOrNull { it.code == currentSelectedLanguageFlow.value }

                    if (selectedLanguageEntity != null) {
                        currentState.copy(
                            bottomSheetState = DocumentLoungeState.BottomSheetState.LanguageSelection(
                                defaultLanguage = defaultLanguage,
                                selectedLanguage = selectedLanguageEntity,
                                supportedLanguages = supportIntercomLanguages.toImmutableList(),
                            ),
                        )
                    } else {
                        currentState
                    }
                } else {
                    currentState
                }
            }
        }
    }

    /**
     * Marks the current content as loading, then replaces the whole state with fresh content for
     * the new space in its default language.
     */
    fun changeSpace(newSpaceId: String) {
        viewModelScope.launch {
            _uiState.update {
                if (it is DocumentLoungeState.Loaded) it.copy(isReloading = true) else it
            }
            _uiState.update { createDocumentLoungeUiState(newSpaceId) }
            // Updated only after the new content is built, so a failure while loading leaves the
            // old space id in place.
            currentSpaceId = newSpaceId
            // Cancels the old space's observer so its language changes no longer reach
            // currentSelectedLanguageFlow.
            languageFlowJob?.cancel()
            languageFlowJob = viewModelScope.launch {
                getCurrentSelectedDocumentLanguageUseCase.observeLanguages(channelId, newSpaceId)
                    .drop(1)
                    .collect { language ->
                        currentSelectedLanguageFlow.value = language
                    }
            }
        }
    }

    fun hideBottomSheet() {
        viewModelScope.launch {
            _uiState.update {
                if (it is DocumentLoungeState.Loaded) {
                    it.copy(
                        bottomSheetState = DocumentLoungeState.BottomSheetState.Hide,
                    )
                } else {
                    it
                }
            }
        }
    }

    override fun onCleared() {
        // Runs before the superclass cleanup when the ViewModel is destroyed.
        clearCurrentSelectedDocumentLanguageUseCase.refreshAll()
        super.onCleared()
    }

    /**
     * Does nothing unless the state is Content; how the category is selected is left to the
     * state's selectCategory.
     */
    fun selectCategory(category: DocumentNavItem.CategoryNavItem) {
        val currentState = _uiState.value as? DocumentLoungeState.Loaded ?: return
        _uiState.update {
            currentState.toggleCategory(category.id)
        }
    }
}
