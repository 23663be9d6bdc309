/*
 * Shows a full-width, rounded banner built from the holdedBanner strings and colors. An icon, a
 * one-line localized title and a small orange primary button sit in one row with 6 dp gaps. The
 * button's click goes straight to onUnholdMeetClick, and the banner keeps no state.
 */
package meet.components

import androidx.compose.foundation.background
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
import app.icons.PausedFilled
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@Composable
fun MeetHoldedBanner(
    onUnholdMeetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its padding or sizing sits outside the fill. The
    // background is applied before the 12 dp padding, so the rounded fill also covers the padded
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.holdedBannerBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 20 dp decorative icon, which its null contentDescription hides from accessibility
        // services.
        Icon(
            imageVector = BezierIcons.PausedFilled.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colors.holdedBannerIcon,
        )
        // weight(1f) gives the title whatever width the icon and button leave. A long translation
        // is cut to one line with an ellipsis rather than pushing the button out of the row.
        Text(
            text = Defaults.meetStrings
                .holdedBanner
                .title
                .translate(),
            modifier = Modifier.weight(1f),
            color = BezierTheme.colors.holdedBannerText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Unweighted, so the button keeps its measured size. Its label is resolved from the same
        // holdedBanner strings as the title.
        Button2(
            size = ButtonSize.S,
            type = ButtonType2.Primary,
            color = ButtonColor2.Orange,
            onClick = onUnholdMeetClick,
            text = Defaults.meetStrings
                .holdedBanner
                .button
                .label
                .translate(),
        )
    }
}
