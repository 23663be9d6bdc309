/*
 * Draws the translated email verification title with Text's default style. No size or color is
 * set, unlike the subtitle.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object TitleTextLambda {
    @Composable
    fun Content() {
        val text = translate(Defaults.emailVerificationTitle().label().resource())
        Text(
            text = text
        )
    }
}
