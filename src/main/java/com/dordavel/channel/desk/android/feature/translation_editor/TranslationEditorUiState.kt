/*
 * Holds the translation editor's screen state: the current language and sections next to the ones
 * it started with. On first read of isValid it works out once whether the edit may be saved.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import kotlinx.collections.immutable.ImmutableList

data class TranslationEditorUiState(
    val navigationTitle: String,
    val languageCode: String,
    val languageLocalizedName: String,
    var sections: ImmutableList<TranslationEditorSectionModel>,
    val languageChangeable: Boolean,
    val deletable: Boolean,
    val initialLanguageCode: String,
    val initialLanguageLocalizedName: String,
    val initialSections: ImmutableList<TranslationEditorSectionModel>
) {
    /**
     * Computed once per instance, on first access. copy() builds a new instance, so a copied state
     * is validated afresh.
     */
    private val validity by lazy { validate(this) }
    val isValid get() = validity

    companion object {
        private fun validate(state: TranslationEditorUiState): Boolean {
            val languageChanged =
                (state.initialLanguageCode != state.languageCode || state.initialLanguageLocalizedName != state.languageLocalizedName)
            // zip stops at the shorter list, so only sections at matching positions are compared;
            // with 3 initial and 4 current sections, only the first 3 pairs count.
            val contentChanged = state.initialSections.zip(state.sections).any {
                it.first.contentModel != it.second.contentModel
            }
            val languageTitleExist = state.languageCode.isNotEmpty()
            val allSectionsBlank = state.sections.allSectionsBlank()

            // When the language can be changed, keeping both the initial code and name is never
            // valid.
            if (state.languageChangeable && !languageChanged) return false
            if (!contentChanged) return false
            if (!languageTitleExist) return false
            if (!allSectionsBlank) return false

            return true
        }
    }
}
