/*
 * Composable mic-button tint that reads the inactive icon color from the current theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val MicButtonTint3: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonIconInactive
}
