/*
 * Holds the editable translation state for the editor screen, seeded once from the
 * TranslationEditorIntentModel stored under intentModel in SavedStateHandle. updateSection and
 * updateLanguage replace that state immutably through update. The perform and show methods change
 * no state; each emits an Event that wraps a TranslationResult for the screen to handle.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import app.error.Event2 as Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TranslationEditorViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val intentModel: TranslationEditorIntentModel? = savedStateHandle["intentModel"]

    /**
     * Without an intent model, every text field starts empty. A null incoming languageCode marks a
     * new translation, where the language can be changed and delete is off; a non-null code fixes
     * the language and allows delete. The initial fields copy the starting values and are never
     * changed here.
     */
    private val _uiState = MutableStateFlow(
        TranslationEditorUiState(
            navigationTitle = intentModel?.navigationTitle ?: "",
            languageCode = intentModel?.languageCode ?: "",
            languageLocalizedName = intentModel?.languageLocalizedName ?: "",
            sections = (intentModel?.sections ?: emptyList()).toImmutableList(),

            languageChangeable = intentModel?.languageCode == null,
            deletable = intentModel?.languageCode != null,
            initialLanguageCode = intentModel?.languageCode ?: "",
            initialLanguageLocalizedName = intentModel?.languageLocalizedName ?: "",
            initialSections = (intentModel?.sections ?: emptyList()).toImmutableList(),
        ),
    )
    val uiState: StateFlow<TranslationEditorUiState> = _uiState

    /**
     * With replay = 1 the latest event is kept, so a collector that subscribes after an emit still
     * receives it.
     */
    private val _events = MutableSharedFlow<Event<TranslationResult>>(replay = 1)
    val events: SharedFlow<Event<TranslationResult>> = _events

    private var languages = (intentModel?.usedLanguageCodes ?: emptyList()).toImmutableList()

    fun performDelete() {
        viewModelScope.launch {
            _events.emit(value = Event(data = TranslationResult.Delete(languageCode = _uiState.value.languageCode)))
        }
    }

    fun performSave() {
        viewModelScope.launch {
            _events.emit(value = Event(data = TranslationResult.Save(state = _uiState.value)))
        }
    }

    fun showLanguageSelectDialog() {
        viewModelScope.launch {
            _events.emit(value = Event(data = TranslationResult.LanguageSelect(languages = languages)))
        }
    }

    /**
     * Only TextField2 content is handled, and any other content model leaves the state unchanged.
     */
    fun updateSection(section: TranslationEditorSectionModel, value: String) {
        when (val contentModel = section.contentModel) {
            is ContentModel.TextField -> {
                val _contentModel = contentModel.copy(value = value)
                _uiState.update { editModel ->
                    // Out-of-range sections leave the state untouched
                    if (section.sectionIndex < 0 || section.sectionIndex >= editModel.sections.size) {
                        // This return leaves updateSection itself, so update writes no new state.
                        return
                    }
                    val sections = editModel.sections.toMutableList()
                    sections[section.sectionIndex] = section.copy(contentModel = _contentModel)
                    editModel.copy(sections = (sections).toImmutableList())
                }
            }
        }
    }

    fun updateLanguage(languageCode: String, languageLocalizedName: String) {
        _uiState.update { model ->
            model.copy(
                languageCode = languageCode,
                languageLocalizedName = languageLocalizedName,
            )
        }
    }
}
