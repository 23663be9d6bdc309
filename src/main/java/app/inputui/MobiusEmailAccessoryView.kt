/*
 * Builds the accessory row shown above an email composer: an optional history button on the left
 * and a tappable recipient chip on the right. `highlighted` decides whether the history button
 * exists, while `showHistory` only restyles the chip's background, icon, icon tint and label
 * color. Both taps go straight to the caller's callbacks with no ripple. No state is kept here,
 * since the caller owns both flags and recomposes the row to change them.
 */
package app.inputui

import androidx.compose.foundation.background
import app.icons.EmailRecipient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ActiveRecipient
import app.icons.History
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun MobiusEmailAccessoryView(
    recipientLabel: String,
    showHistory: Boolean,
    highlighted: Boolean,
    onHistoryClick: () -> Unit,
    onRecipientSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the first child to the start and the chip to the end, so one child must
    // always be emitted before the chip.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // When `highlighted` is false, the history button is gone and `onHistoryClick` can never
        // fire.
        if (highlighted) {
            val icon = BezierIcons.History
            // Modifier order matters: the background and click area cover the full 30dp box, and
            // the trailing 5dp padding only shrinks the drawn glyph to 20dp inside it.
            Icon(
                imageVector = icon.imageVector,
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .background(
                        color = BezierTheme.colors.backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    // No ripple on press
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onHistoryClick
                    )
                    .padding(5.dp),
                tint = BezierTheme.colors.onSurface
            )

        } else {
            // The zero-size Spacer stays in as the first child, so SpaceBetween still keeps the
            // chip at the end instead of letting it drift to the start.
            Spacer(modifier = Modifier.size(0.dp))
        }

        // Clickable comes before background and padding, so the whole chip, padding included,
        // sends taps to `onRecipientSettingsClick`.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onRecipientSettingsClick
                )
                .background(
                    color = if (showHistory) BezierTheme.colors.surfaceVariant else BezierTheme.colors.backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // When `showHistory` is true, the chip switches to the active-recipient icon with the
            // variant tint; otherwise it shows the plain recipient icon tinted onSurface.
            Icon(
                imageVector = if (showHistory) {
                    BezierIcons.ActiveRecipient.imageVector
                } else BezierIcons.EmailRecipient.imageVector,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (showHistory) BezierTheme.colors.iconVariant else BezierTheme.colors.onSurface
            )
            // A long label is capped at 140dp and cut to one line with an ellipsis, so the chip
            // can't crowd out the history button.
            Text(
                text = recipientLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = if (showHistory) BezierTheme.colors.onSurfaceVariant else BezierTheme.colors.primary,
                modifier = Modifier
                    .widthIn(max = 140.dp)
                    .padding(horizontal = 2.dp, vertical = 1.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
