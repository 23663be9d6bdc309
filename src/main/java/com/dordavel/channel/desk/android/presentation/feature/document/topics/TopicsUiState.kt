/*
 * Holds the immutable state of the topics screen: topics with counts, language codes, a loading
 * flag and which bottom sheet is showing.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TopicsUiState(
    val topicsWithArticleCount: ImmutableList<TopicWithArticleCount>,
    val selectedLanguageCode: String,
    val defaultLanguageCode: String,
    val isLoading: Boolean = false,
    val bottomSheetState: BottomSheetState = BottomSheetState.Hide,
) {
    /**
     * Either no sheet, or the language picker carrying the default, current and offered languages.
     */
    sealed interface BottomSheetState {
        data object Hide : BottomSheetState

        data class LanguageSelection(
            val defaultLanguage: DocumentLanguage,
            val selectedLanguage: DocumentLanguage,
            val supportedLanguages: ImmutableList<DocumentLanguage>,
        ) : BottomSheetState
    }

    companion object {
        /**
         * Starting state before data arrives: loading is true, and both language codes stay empty
         * until a response fills them.
         */
        val Empty = TopicsUiState(
            topicsWithArticleCount = persistentListOf(),
            selectedLanguageCode = "",
            defaultLanguageCode = "",
            isLoading = true,
            bottomSheetState = BottomSheetState.Hide,
        )
    }
}
