/*
 * Lays out the incoming meet ring screen: a profile card built from the ring's title, subtitle and
 * avatars, drawn over a dimmed live camera preview when the camera button is enabled.
 */
package feature.ring.component

import androidx.camera.core.CameraSelector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meet.enumerate.CameraButtonState
import app.meet.summary.UserProfileCard
import app.ui.theme.BezierTheme
import app.almemex.UserSchema
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.push.MeetRing

@Composable
fun RingContents(
    userSchemasState: LoadState<UserSchema>,
    meetRing: MeetRing,
    cameraButtonState: CameraButtonState,
    cameraSelector: CameraSelector,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    onOpenProfileClick: () -> Unit
) {
    Box(modifier = modifier) {
        // Drawn first so the card sits on top; the full-size dim layer darkens the video behind
        // the card.
        if (cameraButtonState == CameraButtonState.Enabled) {
            CameraPreviewRenderer(modifier = Modifier.fillMaxSize(), cameraSelector = cameraSelector)
            Box(modifier = Modifier.fillMaxSize().background(BezierTheme.colors.dimBackground))
        }

        // Dark theme is forced over the camera feed; without the camera, the current theme setting
        // is kept.
        BezierTheme(darkTheme = cameraButtonState == CameraButtonState.Enabled || BezierTheme.isDarkMode()) {
            val userChat = meetRing.chatType == ChatType.UserChat
            // The lock badge follows meetRing.isPrivate, user schemas show for a user chat, and
            // retrying the schemas goes to onRetry, while profile opening goes through its own
            // callback.
            UserProfileCard(
                name = meetRing.title,
                imageUrl = meetRing.titleAvatarUrl,
                userSchemasState = userSchemasState,
                modifier = Modifier.fillMaxSize(),
                showBadge = meetRing.isPrivate,
                subName = meetRing.subtitle,
                subImageUrl = meetRing.subtitleAvatarUrl,
                showSchemas = userChat,
                onPrimaryAction = onRetry,
                onSecondaryAction = onOpenProfileClick
            )
        }
    }
}
