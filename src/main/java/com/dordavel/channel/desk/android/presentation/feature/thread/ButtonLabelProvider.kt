/*
 * Holds the join-thread button label as a composable lambda, so the text is translated when the
 * button composes.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.runtime.Composable
import app.ui.text.Translations
import app.ui.text.translate

object ButtonLabelProvider {
    val buttonLabel: @Composable () -> String = {
        translate(Translations.joinThread.button)
    }
}
