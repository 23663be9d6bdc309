/*
 * Holds the categories screen state: the parent category, its child items, the chosen language
 * code, a loading flag and which bottom sheet is open. Every field is val, so any change produces
 * a new state through copy.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentNavItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.immutableListOf

data class CategoriesUiState(
    val parentCategory: DocumentNavItem.CategoryNavItem,
    val categories: ImmutableList<DocumentNavItem> = immutableListOf(),
    val selectedLanguageCode: String,
    val isLoading: Boolean = false,
    val bottomSheetState: BottomSheetState = BottomSheetState.Hide,
) {
    companion object {
        /**
         * Starting state before data loads: isLoading is true and the parent is a placeholder
         * named Loading with no children.
         */
        val default = CategoriesUiState(
            parentCategory = DocumentNavItem.CategoryNavItem(
                id = "",
                entityId = "",
                publishedState = PublishedState.UnPublished,
                displayedName = "Loading",
                description = null,
                isExpanded = false,
                childCategoriesContent = immutableListOf(),
            ),
            categories = immutableListOf(),
            selectedLanguageCode = "",
            isLoading = true,
        )
    }

    /**
     * Hide shows no sheet, while LanguageSelection carries the default, selected and supported
     * languages that the picker needs.
     */
    sealed interface BottomSheetState {
        data object Hide : BottomSheetState
        data class LanguageSelection(
            val defaultLanguage: DocumentLanguage,
            val selectedLanguage: DocumentLanguage,
            val supportedLanguages: ImmutableList<DocumentLanguage>,
        ) : BottomSheetState
    }
}
