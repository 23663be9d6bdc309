/*
 * Backs the excluded-languages screen. It restores earlier exclusions from saved state, loads the
 * language list in the background, and keeps the selection and search query in a single StateFlow.
 * The UI sends events into handleEvent. Submit and cancel become one-shot Event2-wrapped intents
 * on effects, while every other event only changes state. Submit reads the current state, so it
 * returns only selected codes that exist in the loaded list.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.util2.FormatUtils2
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import usecase.GetLanguagesUseCase
import androidx.lifecycle.viewModelScope

class ExcludedLanguagesViewModel(
    savedStateHandle: SavedStateHandle,
    getAvailableLanguagesRequestUseCase: GetLanguagesUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    companion object

    private val languagesUseCase = getAvailableLanguagesRequestUseCase

    private val mutableUiState = MutableStateFlow(ExcludedLanguagesUiState.EMPTY)
    val uiState = mutableUiState.asStateFlow()

    /**
     * With replay = 1, the latest effect is delivered again to any collector that subscribes after
     * it was emitted.
     */
    private val mutableEffects = MutableSharedFlow<Event2<ExcludedLanguagesIntent>>(replay = 1)
    val effects: SharedFlow<Event2<ExcludedLanguagesIntent>> = mutableEffects

    init {
        // A missing key gives an empty string, which fails to decode. runCatching turns that
        // failure, or any malformed JSON, into an empty selection.
        val json = savedStateHandle.get<String>("excludedLanguagesJson") ?: ""
        val initialSelected = runCatching {
            channelJson.decodeFromString(ListSerializer(ExcludedLanguage.serializer()), json)
        }.getOrDefault(emptyList())

        // 기기 언어는 선택 목록과 언어 목록에서 제외
        val deviceLanguage = FormatUtils2.getDeviceLanguage()
        // This runs before the languages load, so the selection can hold codes that never show up
        // in availableLanguages. They stay in state but are dropped by selectedLanguages and on
        // submit.
        mutableUiState.update { state ->
            state.copy(selectedLanguageCodes = initialSelected.map { it.code }
                .filter { it != deviceLanguage }.toImmutableSet())
        }

        // Loading on, the list, then loading off are three separate updates, so collectors can see
        // each step.
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(isLoading = true)
            }

            val allLanguages = languagesUseCase.getLanguages()
            val languages = allLanguages.filter { it.code != deviceLanguage }
            mutableUiState.update { state ->
                state.copy(
                    availableLanguages = languages.toImmutableList()
                )
            }

            mutableUiState.update { state ->
                state.copy(isLoading = false)
            }
        }
    }

    // 선택된 언어를 ExcludedLanguage 리스트로 변환
    private fun buildSelectedLanguageItems(): List<ExcludedLanguage> {
        // Reads one snapshot so that the filter and the mapping see the same list and selection.
        val state = mutableUiState.value

        return state.availableLanguages
            .filter { it.code in state.selectedLanguageCodes }
            .mapNotNull { lang ->
                val code = lang.code ?: return@mapNotNull null
                val name = lang.localizedName ?: lang.name ?: code
                ExcludedLanguage(code, name)
            }
    }

    private fun toggleLanguage(languageCode: String) {
        // The read-modify-write happens inside update, so a concurrent change is not lost.
        mutableUiState.update { state ->
            val sel = state.selectedLanguageCodes
            val newSel = if (languageCode in sel) {
                // Set minus and plus return a plain Set, which is why the result is converted back
                // to an immutable set.
                sel - languageCode
            } else {
                sel + languageCode
            }
            state.copy(
                selectedLanguageCodes = newSel.toImmutableSet()
            )
        }
    }

    private fun removeLanguage(languageCode: String) {
        // Removing a code that is not selected leaves the selection as it was.
        mutableUiState.update { state ->
            val newCodes = state.selectedLanguageCodes - languageCode
            state.copy(
                selectedLanguageCodes = newCodes.toImmutableSet()
            )
        }
    }

    fun handleEvent(event: ExcludedLanguagesEvent) {
        when (event) {
            is ExcludedLanguagesEvent.ExcludedLanguagesSearchQuery -> {
                // The query is stored as typed. Filtering happens in filteredLanguages when the
                // state is read.
                mutableUiState.update { state -> state.copy(searchQuery = event.query) }
            }

            is ExcludedLanguagesEvent.ExcludedLanguagesSelect -> {
                // Select toggles, so selecting an already-selected code deselects it. Unselect
                // only ever removes.
                toggleLanguage(event.languageCode)
            }

            is ExcludedLanguagesEvent.ExcludedLanguagesUnselect -> {
                removeLanguage(event.languageCode)
            }

            ExcludedLanguagesEvent.ExcludedLanguagesSubmit -> {
                // emit is a suspend function, so it is launched in viewModelScope. The list is
                // built when the coroutine runs.
                viewModelScope.launch {
                    mutableEffects.emit(Event2(ExcludedLanguagesIntent.Save(buildSelectedLanguageItems())))
                }
            }

            ExcludedLanguagesEvent.ExcludedLanguagesCancel -> {
                // Finish carries no data, so the selection is dropped without being returned.
                viewModelScope.launch {
                    mutableEffects.emit(Event2(ExcludedLanguagesIntent.Finish))
                }
            }
        }
    }
}
