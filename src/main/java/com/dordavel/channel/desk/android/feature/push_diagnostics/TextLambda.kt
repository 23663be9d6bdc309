/*
 * Draws the list item title in primary color at 16sp, matching textLambda.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object TextLambda {
    @Composable
    fun renderText(){

        // With maxLines of 1 and Ellipsis, any title longer than the available width ends in an
        // ellipsis instead of wrapping.
        Text(
            text = translate(Defaults.defaultVv2.section().item().title()),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
