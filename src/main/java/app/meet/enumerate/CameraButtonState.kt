/*
 * The camera button of a meet toolbar: on, off, or unavailable while camera permission is missing.
 * Each state gives the button's icon, its icon and background tints, and whether the unavailable
 * badge is drawn over it.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.VideocamFilled
import app.icons.VideocamOffFilled
import app.ui.theme.ThemeDefaults

enum class CameraButtonState(
    val icon: ImageVector,
    val iconColor: @Composable () -> Color,
    val backgroundColor: @Composable () -> Color,
    val showsUnavailableOverlay: Boolean,
) {
    Enabled(ThemeDefaults.VideocamFilled.imageVector, CameraButtonTint1, CameraButtonTint2, false),
    Disabled(ThemeDefaults.VideocamOffFilled.imageVector, CameraButtonTint3, CameraButtonTint4, false),
    Unavailable(ThemeDefaults.VideocamOffFilled.imageVector, CameraButtonTint5, CameraButtonTint6, true),
}
