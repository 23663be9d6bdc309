/*
 * Lists the one-off actions the screen performs: closing, showing a success toast, or opening
 * excluded languages with a JSON payload.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

sealed interface MessageTranslationSideEffect {
    data object Finish : MessageTranslationSideEffect
    data class NavigateToExcludedLanguages(val excludedLanguagesJson: String) : MessageTranslationSideEffect
    data object ShowUpdateSuccessToast : MessageTranslationSideEffect
}
