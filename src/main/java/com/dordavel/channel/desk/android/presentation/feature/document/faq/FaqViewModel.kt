/*
 * Loads one FAQ entry for display and lets the user switch its language, open a language picker
 * and copy a link to it. On creation it fetches the FAQ and moves the state flow from Loading to
 * Exists or Removed. Language switching works from the qnas already held in Exists and needs no
 * further request. The bottom sheet and language actions only change an Exists state and leave
 * Loading or Removed untouched. The copied link is published through the event flow.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.channel.GetChannelUseCase
import app.error.ErrorHandleDelegate
import app.error.Event2
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.NotFoundError
import document.facade.GetFaqUseCase
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetSpaceUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FaqViewModel(
    private val getChannelUseCase: GetChannelUseCase,
    private val getFaqUseCase: GetFaqUseCase,
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * The `!!` makes construction throw if any of these three ids is missing from saved state.
     */
    private val channelId = savedStateHandle.get<String>("channelId")!!
    private val spaceId = savedStateHandle.get<String>("spaceId")!!
    private val faqId = savedStateHandle.get<String>("faqId")!!
    /**
     * May be null, in which case the initial load falls back to the space's default language.
     */
    private val language = savedStateHandle.get<String>("language")

    private val uiState = MutableStateFlow<FaqState>(FaqState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * With replay of 1, a collector that subscribes after the link was emitted still receives the
     * most recent event.
     */
    private val events = MutableSharedFlow<Event2<FaqScreenEffect>>(replay = 1)
    val eventFlow = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // If the load throws anything other than a not-found error, this assignment never runs,
            // the state stays Loading and the error goes to the error delegate.
            uiState.value = try {
                createInitialUiState()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(e)
                return@launch
            }
        }
    }

    /**
     * Builds a fresh Exists without passing bottomSheetState, so any open sheet state is replaced
     * by the constructor's default. For example, questions ["Q1","Q2","Q3"] yield primary "Q1" and
     * additional ["Q2","Q3"]. A code with no matching qna yields UnPublished with a null question
     * and answer.
     */
    fun selectLanguage(selectedLanguageCode: String) = uiState.update { state ->
        when (state) {
            is FaqState.Exists -> {
                val selectedLanguageQna = state.qnas.find { it.language == selectedLanguageCode }
                val publishedState = selectedLanguageQna?.publishState
                    ?: PublishedState.UnPublished
                val primaryQuestion = selectedLanguageQna?.questions?.firstOrNull()
                val additionalQuestions = selectedLanguageQna?.questions?.drop(1).orEmpty()
                val answer = selectedLanguageQna?.answerPlainText

                FaqState.Exists(
                    publishedState = publishedState,
                    primaryQuestion = primaryQuestion,
                    additionalQuestions = additionalQuestions,
                    answer = answer,
                    selectedLanguageCode = selectedLanguageCode,
                    qnas = state.qnas,
                    spaceName = state.spaceName,
                )
            }

            else -> state
        }
    }

    fun hideLanguageSelectionBottomSheet() {
        uiState.update { state ->
            when (state) {
                is FaqState.Exists -> state.copy(bottomSheetState = FaqState.Exists.BottomSheetState.Hide)
                else -> state
            }
        }
    }

    /**
     * The languages and the space are requested again on every call.
     */
    fun showLanguageSelectionBottomSheet() {
        viewModelScope.launch {
            val (documentLanguages, spaceResponse) = try {
                getAvailableDocumentLanguagesUseCase.getLanguages().associateBy { it.code } to
                    getSpaceUseCase.getSpace(
                        channelId = channelId,
                        spaceId = spaceId
                    )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }

            // If the space's default language is absent from the language catalog, no sheet is
            // shown.
            val defaultLanguage = documentLanguages[spaceResponse.space.defaultLanguage]
                ?: return@launch

            // Supported codes with no catalog entry are dropped silently.
            val supportedLanguages = spaceResponse.space.supportedLanguages
                .mapNotNull { documentLanguages[it] }

            // This runs after the suspending calls, so it applies to whatever state is current by
            // then.
            uiState.update { state ->
                when (state) {
                    is FaqState.Exists -> {
                        val selectedLanguage =
                            documentLanguages[state.selectedLanguageCode] ?: return@update state

                        state.copy(
                            bottomSheetState = FaqState.Exists.BottomSheetState.LanguageSelection(
                                defaultLanguage = defaultLanguage,
                                selectedLanguage = selectedLanguage,
                                supportedLanguages = supportedLanguages
                            )
                        )
                    }

                    else -> state
                }
            }
        }
    }

    fun copyFaqLink() {
        viewModelScope.launch {
            // If fetching the channel fails, nothing is emitted.
            val link = try {
                createFaqLink()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            events.emit(Event2(FaqScreenEffect.CopyFaqLinkToClipboard(link)))
        }
    }

    private suspend fun createFaqLink(): String {
        // The link is built from the channel's domain together with the space and FAQ ids.
        val channel = getChannelUseCase(channelId)
        return "https://console.example/${channel.domain}/document/spaces/${spaceId}/faqs/$faqId"
    }

    private suspend fun createInitialUiState(): FaqState {
        val faq = try {
            Result.success(
                getFaqUseCase.getFaq(
                    channelId = channelId,
                    spaceId = spaceId,
                    faqId = faqId
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being recorded as an ordinary failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        val error = faq.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) throw error
            // Only a missing FAQ is shown as removed; any other error is rethrown.
            val channelError = ChannelError.newInstance(error)
            if (channelError !is NotFoundError) throw channelError
            return FaqState.Removed
        }

        val faqResponse = faq.getOrThrow()
        // One extra request fetches the space: its name for the space section, and its default
        // language unless an explicit language argument takes priority.
        val spaceResponse = getSpaceUseCase.getSpace(
            channelId = channelId,
            spaceId = spaceId
        )
        val defaultLanguage = language ?: spaceResponse.space.defaultLanguage
        // A FAQ with no qna in this language still yields Exists, with UnPublished and null
        // content, not Removed.
        val currentLanguageQna = faqResponse.qnas.find { it.language == defaultLanguage }
        val publishedState = currentLanguageQna?.publishState ?: PublishedState.UnPublished
        val primaryQuestion = currentLanguageQna?.questions?.firstOrNull()
        val additionalQuestions = currentLanguageQna?.questions?.drop(1).orEmpty()
        val answer = currentLanguageQna?.answerPlainText

        return FaqState.Exists(
            publishedState = publishedState,
            primaryQuestion = primaryQuestion,
            additionalQuestions = additionalQuestions,
            answer = answer,
            selectedLanguageCode = defaultLanguage,
            qnas = faqResponse.qnas,
            spaceName = spaceResponse.space.name[defaultLanguage],
        )
    }
}
