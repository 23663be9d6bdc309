/*
 * Closed set of nudge states: none, auto-translate, or a favorite language with its display name.
 */
package app.message

sealed interface TranslationNudge {
    data object None : TranslationNudge
    data object AutoTranslateNudge : TranslationNudge
    data class FavoriteLanguageNudge(
        val language: String,
        val displayName: String,
    ) : TranslationNudge
}
