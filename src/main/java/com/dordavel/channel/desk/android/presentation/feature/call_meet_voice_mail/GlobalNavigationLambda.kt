/*
 * Writes the translated voice-mail navigation title through the text call of the given
 * SingleLineTextScope, which is the receiver passed in by ObroDexVoiceMailScreenComposables.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object GlobalNavigationLambda {

    @Composable
    fun render(globalNavigation: SingleLineTextScope) {
        globalNavigation.text(
            text = translate(Defaults.obroDex.voiceMail.navigation.title,
            )
        )
    }
}
