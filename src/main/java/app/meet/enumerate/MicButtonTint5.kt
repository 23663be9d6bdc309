/*
 * Composable mic-button tint that also reads the inactive icon color from the theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val MicButtonTint5: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonIconInactive
}
