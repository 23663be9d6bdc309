/*
 * Composable lambdas for the excluded-languages screen: a translated navigation title, plus
 * content rendered from sample or empty ExcludedLanguagesUiState values. Both content lambdas pass
 * a no-op callback.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.model.api.Language
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

object ExcludedLanguagesScreenComposables {
    /**
     * Runs in SingleLineTextScope, so the title is emitted through text().
     */
    val navigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        text(
            Defaults
                .instance
                .excludedLanguages()
                .title()
                .translate()
        )
    }
    private val languageListLambda = @Composable {
        // Selection is matched by language code, so "hr" and "ja" mark two of the five entries as
        // selected.
        val sampleExcludedLanguages =
            ExcludedLanguagesUiState.EMPTY.copy(
                availableLanguages = persistentListOf(
                    Language("hr", "Hrvatski", "Hrvatski"),
                    Language("en", "English", "English"),
                    Language("ja", "Japanese", "日本語"),
                    Language("zh", "Chinese", "中文(简体)"),
                    Language("fr", "France", "Français")
                ),
                selectedLanguageCodes = persistentSetOf(
                    "hr", "ja"
                )
            )

        ExcludedLanguagesScreenContent(sampleExcludedLanguages) { }
    }
    private val selectionLambda = @Composable {
        ExcludedLanguagesScreenContent(
            ExcludedLanguagesUiState.EMPTY
        ) { }
    }
}
