/*
 * One-off effects: scroll to an index, open the translation editor with an optional item and the
 * language codes already in use, or finish.
 */
package app.channelprofile

import kotlinx.collections.immutable.ImmutableList

sealed interface Effect {

    data class ScrollToIndex(
        val index: Int,
    ): Effect

    data class LaunchTranslationEditor(
        val zenmeZoTranslationItem: ZenmeZoTranslationItem?,
        val usedLanguageCodes: ImmutableList<String>,
    ): Effect

    data object Finish: Effect
}
