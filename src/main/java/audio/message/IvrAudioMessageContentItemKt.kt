/*
 * Wraps the stateful audio play bar in a rounded, padded card with a capped width.
 */
package audio.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.messages.mediaMaxHeight
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme

@Composable
fun IvrAudioMessageContentItem(
    id: String,
    audioUrl: String,
    modifier: Modifier = Modifier
) {
    // Because widthIn comes before fillMaxWidth, the card fills the available width but never
    // exceeds mediaMaxHeight.
    Box(
        modifier = modifier
            .widthIn(max = mediaMaxHeight)
            .fillMaxWidth()
            .roundedBackground(BezierTheme.colors.primaryBackground, 16.dp)
            .padding(horizontal = 14.dp, vertical = 16.dp)
    ) {
        // Only id and audioUrl pass through, so the outer modifier styles the card and not the
        // bar.
        AudioMessagePlayBar(id, audioUrl)
    }
}
