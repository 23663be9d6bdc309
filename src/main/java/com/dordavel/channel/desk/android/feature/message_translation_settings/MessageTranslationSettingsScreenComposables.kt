/*
 * Provides fixed composable snippets that need no live data. One is the title for the top
 * navigation bar. The others are MessageTranslationSettingsContent driven by hard-coded UI states,
 * with event receivers that ignore every event.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import kotlinx.collections.immutable.persistentListOf

internal object MessageTranslationSettingsScreenComposables {
    /**
     * Draws the translated settings title inside the SingleLineTextScope it receives, passing this
     * scope along explicitly.
     */
    val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.text(
            translate(Defaults.messageTranslationSettings.title),
            scope = this,
        )
    }

    /**
     * Shows the drawer open, not loading, and listing five excluded languages, each given as a
     * code and its native name.
     */
    val languageListContent = @Composable {
        MessageTranslationSettingsScreenContent(
            uiState = MessageTranslationSettingsUiState(
                isAutoTranslateEnabled = true,
                isLoading = false,
                excludedLanguages = persistentListOf(
                    ExcludedLanguage("hr", "Hrvatski"),
                    ExcludedLanguage("it", "Italiano"),
                    ExcludedLanguage("fr", "Français"),
                    ExcludedLanguage("en", "English"),
                    ExcludedLanguage("ja", "日本語"),
                )
            ),
            onEvent = {},
        )
    }
    /**
     * Shows the drawer closed with an empty excluded list, which exercises the screen's empty
     * state.
     */
    val emptyScreenContent = @Composable {
        MessageTranslationSettingsScreenContent(
            uiState = MessageTranslationSettingsUiState(
                isAutoTranslateEnabled = false,
                isLoading = false,
                excludedLanguages = persistentListOf(),
            ),
            onEvent = {},
        )
    }
}
