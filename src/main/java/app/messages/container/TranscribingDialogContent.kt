/*
 * Shows a TextRes, resolved through translate(), as plain text in the theme's V3 text colour.
 */
package app.messages.container

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TextRes
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun TranscribingDialogContent(textRes: TextRes) {
    Text(
        textRes.translate(),
        color = BezierTheme.colorsV3.textColor
    )
}
