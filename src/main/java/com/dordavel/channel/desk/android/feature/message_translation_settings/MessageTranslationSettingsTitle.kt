/*
 * The navigation title of the message translation settings screen.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun GlobalNavigationScope.MessageTranslationSettingsTitle() {
    Title(translate(Defaults.messageTranslationSettings.title))
}
