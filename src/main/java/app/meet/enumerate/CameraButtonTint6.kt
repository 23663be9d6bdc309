/*
 * Composable camera-button tint that also reads the inactive background color from the theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val CameraButtonTint6: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonBackgroundInactive
}
