/*
 * Composable camera-button tint that reads the inactive icon color from the current theme.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

val CameraButtonTint3: @Composable () -> Color = {
  BezierTheme.getColorsV3().buttonIconInactive
}
