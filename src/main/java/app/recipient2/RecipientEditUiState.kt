/*
 * Describes one recipient field on screen: its data, whether it is expanded, and what search
 * shows.
 */
package app.recipient2

import app.recipient.settings.EmailSearchResultItem

data class RecipientEditUiState(
    val config: RecipientEditFieldData,
    val isExpanded: Boolean,
    val searchState: RecipientEditSearchState,
) {
    /**
     * Hidden shows no search list; Results carries the matches, a no-results flag and the typed
     * email.
     */
    sealed interface RecipientEditSearchState {
        data object Hidden : RecipientEditSearchState
        data class Results(
            val results: List<EmailSearchResultItem>,
            val showNoResults: Boolean,
            val inputEmail: String
        ) : RecipientEditSearchState
    }
}
