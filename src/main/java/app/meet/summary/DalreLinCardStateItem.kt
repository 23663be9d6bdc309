/*
 * Draws small circular status badges over a participant card in a meeting summary.
 * DalreLinCardStatesItem fills its parent box and places at most one badge at the top-end corner,
 * chosen from the two flags. It also adds a warning badge at the bottom-start corner when the
 * connection quality is POOR. Each badge is drawn by the BoxScope extension, which relies on the
 * enclosing Box to position itself.
 */
package app.meet.summary

import androidx.compose.foundation.layout.Box
import app.icons.MicrophoneOff
import app.icons.VoiceWave
import app.icons.WifiPoor
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.livekit.android.room.participant.ConnectionQuality
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Must be called inside a BoxScope because the surface positions itself with align(alignment). The
 * icon has no content description, so it is decorative to accessibility services.
 */
@Composable
fun BoxScope.DalreLinCardStateItem(
    icon: ImageVector,
    tint: Color,
    alignment: Alignment,
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent of the 30 dp side, which yields a
    // circle.
    Surface(
        modifier = Modifier.size(30.dp).align(alignment),
        shape = RoundedCornerShape(50),
        color = BezierTheme.colors.surfaceBackground,
        elevation = 5.dp,
        content = {
            Icon(
                icon,
                null,
                modifier = Modifier.align(Alignment.Center).padding(5.dp),
                tint = tint,
            )
        },
    )
}

@Composable
fun DalreLinCardStatesItem(
    isConnected: Boolean,
    isMicOff: Boolean,
    connectionQuality: ConnectionQuality,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        // A when without a subject runs only the first true branch. If both flags are true, only
        // the isConnected badge is drawn; if both are false, the top-end corner stays empty.
        when {
            isConnected -> {
                DalreLinCardStateItem(
                    icon = ThemeDefaults.MicrophoneOff.imageVector,
                    tint = BezierTheme.colors.textPrimary,
                    alignment = Alignment.TopEnd,
                )
            }

            isMicOff -> {
                DalreLinCardStateItem(
                    icon = ThemeDefaults.VoiceWave.imageVector,
                    tint = BezierTheme.colors.iconActive,
                    alignment = Alignment.TopEnd,
                )
            }
        }
        // Checked separately from the when above, so the poor-connection badge can appear
        // alongside a top-end badge, placed at the opposite corner.
        if (connectionQuality == ConnectionQuality.POOR) {
            DalreLinCardStateItem(
                icon = ThemeDefaults.WifiPoor.imageVector,
                tint = BezierTheme.colors.iconWarning,
                alignment = Alignment.BottomStart,
            )
        }
    }
}
