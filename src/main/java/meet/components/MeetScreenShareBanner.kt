/*
 * Shows a full-width, rounded banner built from the screenShareBanner strings and colors. A
 * screen-share icon, a one-line localized title and a small cobalt primary button are laid out in
 * a single row with 6 dp spacing. Pressing the button calls onStopScreenShareClick unchanged, and
 * the composable holds no state itself.
 */
package meet.components

import androidx.compose.foundation.background
import app.icons.getScreenshareFilledIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@Composable
fun MeetScreenShareBanner(
    onStopScreenShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The caller's modifier wraps everything, and the background is
    // drawn before the 12 dp padding, so the rounded fill reaches the row's outer edge while the
    // content stays inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.screenShareBannerBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 20 dp icon is decorative: with a null contentDescription, accessibility services
        // skip it.
        Icon(
            imageVector = BezierIcons.getScreenshareFilledIcon().imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colors.screenShareBannerIcon,
        )
        // The weighted title takes the width the icon and button don't need. It is capped at one
        // line with an ellipsis, so long text never squeezes the button.
        Text(
            text = Defaults.meetStrings
                .screenShareBanner
                .title
                .translate(),
            modifier = Modifier.weight(1f),
            color = BezierTheme.colors.screenShareBannerText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The button keeps its own measured width. Its label comes from the screenShareBanner
        // strings, resolved on each composition just like the title.
        Button2(
            size = ButtonSize.S,
            type = ButtonType2.Primary,
            color = ButtonColor2.Cobalt,
            onClick = onStopScreenShareClick,
            text = Defaults.meetStrings
                .screenShareBanner
                .button
                .label
                .translate(),
        )
    }
}
