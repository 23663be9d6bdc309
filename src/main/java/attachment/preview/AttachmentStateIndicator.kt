/*
 * Overlays an attachment thumbnail with its upload state. Nothing is drawn for a sendable
 * attachment. Otherwise a background box shows a bottom progress bar while the file uploads, or a
 * centered error icon after the upload fails. Progress comes from a separate uploading item passed
 * in with the attachment.
 */
package attachment.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ProgressBar
import io.channel.bezier.component.ProgressBarColor
import io.channel.bezier.component.ProgressBarSize
import app.icons.ErrorFilled
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import draritia.UploadingItem
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.model.Attachment
import androidx.compose.material.Icon

/**
 * The modifier goes only on the outer box, so the caller sets the overlay's size and position.
 */
@Composable
fun ThumbnailStateIndicator(
    attachment: Attachment,
    progress: UploadingItem?,
    modifier: Modifier = Modifier
) {
    // Any state other than Sendable gets the backdrop, even one that shows neither the bar nor the
    // icon.
    if (attachment.state != AttachmentState.Sendable) {
        Box(
            modifier = modifier.background(BezierTheme.colorsV3.background)
        ) {
            if (attachment.state == AttachmentState.FileUploading) {
                // A null uploading item falls back to zero, so the bar shows empty rather than
                // disappearing.
                ProgressBar(
                    progress = progress?.progress ?: 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp
                        ),
                    size = ProgressBarSize.M,
                    color = ProgressBarColor.GreenAlt,
                )
            }
            // This check is a separate if from the uploading one, but one state cannot match both,
            // so at most one child is drawn.
            if (attachment.state == AttachmentState.FileUploadError) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(
                            color = BezierTheme.colorsV3.surface,
                            shape = RoundedCornerShape(50)
                        )
                        .align(Alignment.Center)
                ) {
                    // A null contentDescription makes the icon silent to accessibility services.
                    Icon(
                        imageVector = ThemeDefaults.ErrorFilled.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = BezierTheme.colorsV3.error
                    )
                }
            }
        }
    }
}
