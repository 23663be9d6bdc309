/*
 * Models the FAQ screen as loading, removed, or an existing document with its questions, answer,
 * publish state and language. Sheet state is nested in Exists, so showing or hiding a sheet means
 * copying Exists.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Qna

sealed interface FaqState {

    data object Loading : FaqState

    data object Removed : FaqState

    /**
     * bottomSheetState defaults to Hide, so a new Exists starts with no sheet open;
     * primaryQuestion and answer may be null. The space, category and author names the info
     * sections show are empty until set.
     */
    data class Exists(
        val publishedState: PublishedState,
        val primaryQuestion: String?,
        val additionalQuestions: List<String>,
        val answer: String?,
        val bottomSheetState: BottomSheetState = BottomSheetState.Hide,
        val selectedLanguageCode: String,
        val qnas: List<Qna>,
        val spaceName: String? = null,
        val categoryNames: List<String> = emptyList(),
        val authorName: String? = null,
    ) : FaqState {

        sealed interface BottomSheetState {
            data object Hide : BottomSheetState

            /**
             * Carries the default, selected and supported languages for the picker; nested in
             * Exists, it cannot occur while loading or removed.
             */
            data class LanguageSelection(
                val defaultLanguage: DocumentLanguage,
                val selectedLanguage: DocumentLanguage,
                val supportedLanguages: List<DocumentLanguage>,
            ) : BottomSheetState
        }

    }

}
