/*
 * Holds everything the FAQ screen renders: the loaded FAQs, the selected and default language
 * codes, the search query, the chosen publish-state filters, a loading flag and which bottom sheet
 * is open. BottomSheetState is a sealed set of variants, so at most one sheet is open at a time
 * and each variant carries the data it shows. DEFAULT is the starting state, with loading on and
 * no language chosen yet.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import io.channel.desk.android.domain.model.local.SearchCommandValue

data class FaqsUiState(
    val faqs: ImmutableList<FaqWithQnas>,
    val selectedLanguageCode: String,
    val defaultLanguageCode: String,
    val query: String = "",
    val filteredPublishedStates: ImmutableList<SearchCommandValue> = persistentListOf(),
    val isLoading: Boolean = false,
    val bottomSheetState: BottomSheetState = BottomSheetState.Hide
) {
    sealed interface BottomSheetState {
        data object Hide : BottomSheetState

        /**
         * Carries the default, selected and supported languages that the language sheet shows.
         */
        data class LanguageSelection(
            val defaultLanguage: DocumentLanguage,
            val selectedLanguage: DocumentLanguage,
            val supportedLanguages: ImmutableList<DocumentLanguage>
        ) : BottomSheetState

        data class SearchPublishStateCommandBottomSheet(
            val publishedStates: ImmutableList<SearchCommandValue>,
            val selectedPublishedState: ImmutableList<SearchCommandValue>
        ) : BottomSheetState
    }

    /**
     * Computed once per instance; because copy builds a new instance, the value stays in step with
     * query and filters. It is true when any publish-state filter is chosen or when isBlank returns
     * false for the query.
     */
    val hasActiveFilter = !query.isBlank() || !filteredPublishedStates.isEmpty()

    companion object {
        // Empty language codes together with isLoading set to true mark that nothing has loaded
        // yet.
        val DEFAULT = FaqsUiState(
            faqs = persistentListOf(),
            selectedLanguageCode = "",
            defaultLanguageCode = "",
            isLoading = true,
            bottomSheetState = BottomSheetState.Hide
        )
    }
}
