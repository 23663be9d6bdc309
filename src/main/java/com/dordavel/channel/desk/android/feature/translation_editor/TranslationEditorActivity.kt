/*
 * Hosts the Compose TranslationEditorScreen and turns its callbacks into activity results that
 * carry a TranslationEditorIntentResultModel under EXTRA_TRANSLATION_EDITOR_RESULT. A save returns
 * code 71 with the edited language and sections, and picking a language returns code 72 with only
 * the code. Back finishes without setting a result here.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import android.content.Intent
import app.activity.base.bezierThemeContent
import kotlinx.collections.immutable.persistentListOf

class TranslationEditorActivity : TranslationEditorBase() {

    lateinit var viewModel: TranslationEditorIntentModel

    /**
     * The localized name is null and the sections come from persistentListOf(), so the caller gets the chosen
     * language code and nothing edited.
     */
    private fun finishWithLanguageCode(languageCode: String) {
        val intent = Intent().putExtra(
            "EXTRA_TRANSLATION_EDITOR_RESULT",
            TranslationEditorIntentResultModel(
                languageCode = languageCode,
                languageLocalizedName = null,
                sections = persistentListOf(),
            ),
        )
        setResult(72, intent)
        finish()
    }

    private fun finishWithEditorResult(translationEditorResult: TranslationEditorIntentResultModel) {
        val intent = Intent().putExtra("EXTRA_TRANSLATION_EDITOR_RESULT", translationEditorResult)
        setResult(71, intent)
        finish()
    }

    override fun onCreate(): Boolean {
        bezierThemeContent {
            TranslationEditorScreen(
                saveAndFinish = { state ->
                    finishWithEditorResult(
                        TranslationEditorIntentResultModel(
                            languageCode = state.languageCode,
                            languageLocalizedName = state.languageLocalizedName,
                            sections = state.sections,
                        ),
                    )
                },
                deleteAndFinish = { languageCode -> finishWithLanguageCode(languageCode = languageCode) },
                onBack = { finish() },
            )
        }
        return true
    }
}
