/*
 * Holds the excluded-languages picker's state as one immutable snapshot. Both derived lists are
 * recomputed from availableLanguages on every read, so they always match the current copy.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import com.dordavel.channel.desk.android.model.api.Language
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList

data class ExcludedLanguagesUiState(
    val isLoading: Boolean,
    val availableLanguages: ImmutableList<Language>,
    val selectedLanguageCodes: ImmutableSet<String>,
    val searchQuery: String
) {
    /**
     * Matches case-insensitively on localizedName, name or code, and a null field never matches.
     * For example, the query "EN" becomes "en" and matches code "en" and also name "French". A
     * blank query shows everything, but a leading space in a query is kept and must match.
     */
    val filteredLanguages: ImmutableList<Language>
        get() = if (searchQuery.isBlank()) {
            availableLanguages
        } else {
            val query = searchQuery.lowercase()
            availableLanguages.filter { language ->
                language.localizedName?.lowercase()?.contains(query) == true ||
                    language.name?.lowercase()?.contains(query) == true ||
                    language.code?.lowercase()?.contains(query) == true
            }.toImmutableList()
        }

    /**
     * Keeps the order of availableLanguages. Selected codes that are not in that list are not
     * shown.
     */
    val selectedLanguages: ImmutableList<Language>
        get() = availableLanguages.filter { it.code in selectedLanguageCodes }
            .toImmutableList()

    companion object {
        // Starting value: not loading, with no languages, no selection and no query.
        val EMPTY = ExcludedLanguagesUiState(
            isLoading = false,
            availableLanguages = persistentListOf(),
            selectedLanguageCodes = persistentSetOf(),
            searchQuery = ""
        )
    }
}
