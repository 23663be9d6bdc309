/*
 * One-shot results of the translation editor that its screen acts on: delete the translation of a
 * language, save the edited state, or pick a language from those not yet used.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import kotlinx.collections.immutable.ImmutableList

sealed interface TranslationResult {
    data class Delete(val languageCode: String) : TranslationResult

    data class Save(val state: TranslationEditorUiState) : TranslationResult

    data class LanguageSelect(val languages: ImmutableList<String>) : TranslationResult
}
