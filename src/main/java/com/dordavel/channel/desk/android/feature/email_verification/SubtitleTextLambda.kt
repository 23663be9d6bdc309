/*
 * Looks up the verification message text through Defaults and translate. It then draws that text
 * at 16 sp in the theme's secondary text color.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object SubtitleTextLambda {
    @Composable
    fun Content() {
        // The lookup chain and translation run on every composition, since nothing here caches the
        // result.
        val text = translate(Defaults.emailVerificationTexts().message().label().resource())
        val size = 16.sp
        Text(
            fontSize = size,
            text = text,
            color = BezierTheme.getColorsV3().textSecondary
        )
    }
}
