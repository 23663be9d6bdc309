package app.chat.input

import androidx.compose.ui.text.TextRange

/**
 * Describes which kind of suggestion typed text matched. Every case exposes the matched span
 * through the shared matchRange.
 */
sealed interface SuggestionMatch {
    val matchRange: TextRange

    data class Mention(
        val query: String,
        override val matchRange: TextRange,
    ) : SuggestionMatch

    data class Emoji(
        val query: String,
        override val matchRange: TextRange,
    ) : SuggestionMatch

    /**
     * The raw query is private, so callers read queries instead. For example, "  hi " gives ["hi"]
     * and "  " gives an empty list. An explicitly passed list is used as given.
     */
    data class Macro(
        private val query: String,
        override val matchRange: TextRange,
        // Defaults to the trimmed query, or nothing when it is blank.
        val queries: List<String> = listOf(query.trim()).filter { it.isNotEmpty() },
    ) : SuggestionMatch

    data class Workflow(
        val query: String,
        override val matchRange: TextRange,
    ) : SuggestionMatch

    data class Command(
        val query: String,
        override val matchRange: TextRange,
    ) : SuggestionMatch
}
