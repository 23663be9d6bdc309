/*
 * What the excluded languages screen reports to its view model: the search text, a language
 * toggled or removed by its code, and submit or cancel.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

sealed interface ExcludedLanguagesEvent {
    data class ExcludedLanguagesSearchQuery(val query: String) : ExcludedLanguagesEvent

    data class ExcludedLanguagesSelect(val languageCode: String) : ExcludedLanguagesEvent

    data class ExcludedLanguagesUnselect(val languageCode: String) : ExcludedLanguagesEvent

    data object ExcludedLanguagesSubmit : ExcludedLanguagesEvent

    data object ExcludedLanguagesCancel : ExcludedLanguagesEvent
}
