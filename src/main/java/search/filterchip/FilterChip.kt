/*
 * Draws a rounded filter chip as one horizontal row in which each slot appears only when its
 * argument is non-null, always in the order leading icon, label, avatar, value, trailing icon. The
 * size argument supplies every dimension and font setting, and activation supplies every color
 * except the tag and badge colors. The whole row reports taps through onClick, while the trailing
 * icon carries its own handler, onSecondaryClick. The display kind decides how the value is drawn:
 * Tag splits it into a colored tag plus text, Badge wraps it in a badge, and anything else shows
 * it as plain text.
 */
package search.filterchip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.noRippleClickable
import io.channel.bezier.component.Badge
import io.channel.bezier.component.Tag
import io.channel.desk.android.domain.model.local.SearchCommandValue.Display
import app.ui.theme.BezierTheme
import androidx.compose.material.Text as MaterialText

@Composable
fun FilterChip(
    activation: FilterChipActivation,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    size: FilterChipSize = FilterChipSize.M,
    leadingIcon: ImageVector? = null,
    label: String? = null,
    display: Display? = null,
    value: String? = null,
    trailingIcon: ImageVector? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // Clip comes before background and clickable, so both the fill and the touch ripple stay
    // inside the rounded shape. Clickable is attached even when onClick is null, and a tap then
    // does nothing. Padding is horizontal only, and the fixed height sets the chip's vertical
    // size.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(size.cornerRadius))
                .background(activation.backgroundColor)
                .clickable(onClick = { onClick?.invoke() })
                .padding(
                    start = size.startPadding,
                    end = size.endPadding,
                )
                .height(size.height),
        horizontalArrangement = Arrangement.spacedBy(size.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets no content description, so the label and value are the only text exposed.
        leadingIcon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = activation.iconTintColor,
            )
        }

        label?.let {
            Text(
                text = it,
                color = activation.fontColor,
                fontSize = size.labelFontSize,
                fontWeight = size.labelFontWeight,
            )
        }

        display?.let {
            it.FilterChipAvatar(
                filterChipSize = size,
            )
        }

        value?.let {
            // Display is checked with its smart cast here, so display.colorId below comes from the
            // matching subtype.
            if (display is Display.Tag) {
                // A tag value is "<tag name> <rest>": the name goes into a colored tag, the rest follows as text
                val values = it.split(" ", limit = 2)
                // For "vip customer", "vip" goes into the tag and "customer" follows. With three
                // or more words, everything after the first word follows as text.
                Row(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .background(
                                Tag.ChatTagColor.from(display.colorId).backgroundColor,
                                RoundedCornerShape(6.dp),
                            )
                            .padding(horizontal = 3.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty value splits into a single empty piece, so the tag renders with
                    // empty text and no following text.
                    MaterialText(
                        text = values.getOrNull(0).orEmpty(),
                        modifier = Modifier.padding(horizontal = 2.dp),
                        color = BezierTheme.colors.text,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // A single-word value shows only the tag, with no following text.
                if (values.size > 1) {
                    Text(
                        text = values.getOrNull(1).orEmpty(),
                        color = activation.fontColor,
                        fontSize = size.valueFontSize,
                        fontWeight = size.valueFontWeight,
                    )
                }
            } else if (display is Display.Badge) {
                // The badge keeps its own fixed small size and its colorId color, so the chip's
                // size and activation settings don't affect it.
                Badge(
                    text = it,
                    style = Badge.Color.from(display.colorId),
                    size = Badge.Size.S,
                )
            } else {
                Text(
                    text = it,
                    color = activation.fontColor,
                    fontSize = size.valueFontSize,
                    fontWeight = size.valueFontWeight,
                )
            }
        }

        trailingIcon?.let {
            // The click handler sits on the icon alone, without a ripple, so a tap on this icon
            // goes to onSecondaryClick rather than only to the row.
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(size.iconSize)
                        .noRippleClickable { onSecondaryClick?.invoke() },
                tint = activation.iconTintColor,
            )
        }
    }
}
