/*
 * Lists the actions the translation settings screen can raise: the mode toggle, opening or
 * returning from the excluded-language picker, and going back.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

sealed interface TranslationModeEvent {
    data class OnTranslationModeChanged(val isAutoTranslate: Boolean) : TranslationModeEvent
    data object OnExcludedLanguagesClick : TranslationModeEvent
    /**
     * Carries the full new list, not a change from the old one.
     */
    data class OnExcludedLanguagesResult(val excludedLanguages: List<ExcludedLanguage>) : TranslationModeEvent
    data object OnBackClick : TranslationModeEvent
}
