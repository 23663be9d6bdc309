/*
 * Holds the state of a message translation settings screen: whether passive translation is on and
 * which languages are excluded from it. On creation it loads the account and the available
 * languages, then fills the state. Screen events either emit one-shot side effects or call an
 * update use case, which raises isLoading around the request and rebuilds the state from the
 * returned account. Display names come from a map filled in init, so excluded languages built
 * before that finishes show their raw codes. The device language is dropped both when sending and
 * when showing exclusions.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguage as ExcludedLanguageItem
import app.error.ErrorHandleDelegate
import app.error.Event2
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.util2.FormatUtils2 as LocaleManager
import app.domain.usecase.SetAccountEnabledUseCase
import app.domain.usecase.UpdateLanguagesUseCase
import java.util.concurrent.CancellationException
import usecase.GetLanguagesUseCase
import usecase.GetMyAccountUseCase
import androidx.lifecycle.viewModelScope

class MessageTranslationSettingsViewModel(
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val updatePassiveTranslationEnabledUseCase: SetAccountEnabledUseCase,
    private val updatePassiveTranslationExcludedLanguagesUseCase: UpdateLanguagesUseCase,
    private val getAvailableLanguagesRequestUseCase: GetLanguagesUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val _uiState = MutableStateFlow(
        MessageTranslationSettingsUiState(
            isAutoTranslateEnabled = false,
            isLoading = false,
            excludedLanguages = persistentListOf()
        )
    )
    val uiState: StateFlow<MessageTranslationSettingsUiState> = _uiState.asStateFlow()

    /**
     * With replay = 1 the most recent effect is redelivered to any new collector, not only to
     * those subscribed when it was emitted.
     */
    private val _effect =
        MutableSharedFlow<Event2<MessageTranslationSideEffect>>(replay = 1)
    val effects: SharedFlow<Event2<MessageTranslationSideEffect>> = _effect

    // Language code to display name mapping
    private var languageNames: Map<String, String> = emptyMap()

    /**
     * Read once at construction, so a device language change during the view model's life is not
     * picked up.
     */
    private val defaultLanguage: String = LocaleManager.getDeviceLanguage()

    private fun buildExcludedLanguages(
        languageCodes: List<String>?
    ): ImmutableList<ExcludedLanguage> {
        // A null list gives an empty list; for example with device language "en", codes ["en",
        // "ja", "xx"] and only "ja" named "Japanese", the result is [ja/Japanese, xx/xx].
        return languageCodes?.filter { it != defaultLanguage }?.map { code ->
            ExcludedLanguage(
                code = code,
                displayName = languageNames[code] ?: code
            )
        }?.toImmutableList() ?: persistentListOf()
    }

    init {
        viewModelScope.launch {
            // A null account leaves auto-translate off and the exclusion list empty, through the
            // null-safe reads below.
            val account = getMyAccountUseCase.getMyAccount()
            // Get available languages to build name mapping
            val languages = getAvailableLanguagesRequestUseCase.getLanguages()
            // If two languages share a code, associate keeps the later one's name.
            languageNames = languages.associate { it.code.orEmpty() to it.localizedName.orEmpty() }

            _uiState.update {
                it.copy(
                    isAutoTranslateEnabled = account?.passiveTranslationEnabled == true,
                    excludedLanguages = buildExcludedLanguages(account?.passiveTranslationExcludedLanguages)
                )
            }
        }
    }

    private fun updateExcludedLanguages(excludedLanguages: List<ExcludedLanguage>) {
        // the default language should not be excluded from translation
        val excludedLanguagesToSend = excludedLanguages.filter {
            it.code != defaultLanguage
        }

        viewModelScope.launch {
            // The isLoading reset after the try runs on success and on handled errors, but not on
            // cancellation, because that is rethrown first.
            _uiState.update { it.copy(isLoading = true) }

            try {
                val response =
                    updatePassiveTranslationExcludedLanguagesUseCase(excludedLanguagesToSend.map { it.code })
                // The list shown comes from the account in the response rather than from what was
                // sent, and it is filtered again through buildExcludedLanguages.
                _uiState.update { state ->
                    state.copy(
                        excludedLanguages = buildExcludedLanguages(
                            response.account?.passiveTranslationExcludedLanguages
                        )
                    )
                }
                _effect.emit(Event2(MessageTranslationSideEffect.ShowUpdateSuccessToast))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }

            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private fun updatePassiveTranslationEnabled(enabled: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            try {
                val response = updatePassiveTranslationEnabledUseCase(enabled)
                _uiState.update { state ->
                    state.copy(
                        isAutoTranslateEnabled = response.account?.passiveTranslationEnabled ?: enabled
                    )
                }
                _effect.emit(Event2(MessageTranslationSideEffect.ShowUpdateSuccessToast))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Dispatches screen events; navigation events only emit effects, while change and result
     * events start the update requests above.
     */
    fun handleEvent(event: TranslationModeEvent) {
        when (event) {
            TranslationModeEvent.OnBackClick -> {
                viewModelScope.launch {
                    _effect.emit(Event2(MessageTranslationSideEffect.Finish))
                }
            }

            is TranslationModeEvent.OnTranslationModeChanged -> {
                updatePassiveTranslationEnabled(event.isAutoTranslate)
            }

            TranslationModeEvent.OnExcludedLanguagesClick -> {
                viewModelScope.launch {
                    // Uses the current snapshot, so it reflects whatever was last loaded or
                    // returned by an update.
                    val excludedLanguages = _uiState.value.excludedLanguages

                    // Convert to the excluded-languages screen's model and serialize to JSON
                    val languages = excludedLanguages.map {
                        ExcludedLanguageItem(
                            code = it.code,
                            displayName = it.displayName
                        )
                    }

                    val language = runCatching {
                        channelJson.encodeToString(
                            ListSerializer(ExcludedLanguageItem.serializer()),
                            languages
                        )
                    }.getOrElse { "" }

                    _effect.emit(Event2(MessageTranslationSideEffect.NavigateToExcludedLanguages(language)))
                }
            }

            is TranslationModeEvent.OnExcludedLanguagesResult -> {
                // The returned list replaces the whole exclusion set; the device language is
                // removed from it before sending.
                updateExcludedLanguages(event.excludedLanguages)
            }

        }
    }
}
