/*
 * The microphone button of a meet toolbar: on, off, or unavailable while microphone permission is
 * missing. Each state gives the button's icon, its icon and background tints, and whether the
 * no-permission badge is drawn over it.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.Microphone
import app.icons.MicrophoneOff
import app.ui.theme.ThemeDefaults

enum class MicButtonState(
    val icon: ImageVector,
    val iconColor: @Composable () -> Color,
    val backgroundColor: @Composable () -> Color,
    val isPermissionDenied: Boolean,
) {
    Enabled(ThemeDefaults.Microphone.imageVector, MicButtonTint1, MicButtonTint2, false),
    Disabled(ThemeDefaults.MicrophoneOff.imageVector, MicButtonTint3, MicButtonTint4, false),
    Unavailable(ThemeDefaults.MicrophoneOff.imageVector, MicButtonTint5, MicButtonTint6, true),
}
