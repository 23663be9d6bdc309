/*
 * Holds the composable that writes the translated participants top bar title into a single line
 * text scope.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object CurrentParticipantsInMeetComposables {
    internal val content: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.liveMeetStrings.participants.topBar.title))
    }
}
