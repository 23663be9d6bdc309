/*
 * Composable mic-button tint that reads the active icon color from the current theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val MicButtonTint1: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonIconActive
}
