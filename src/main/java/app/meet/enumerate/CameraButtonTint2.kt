/*
 * Composable camera-button tint that reads the active background color from the current theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val CameraButtonTint2: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonBackgroundActive
}
