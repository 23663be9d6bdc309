/*
 * Draws a Compose button from a size, a type and a colour: an optional label between optional left
 * and right icons, or an icon alone. The colours come from ButtonColor2 for the type; Floating uses
 * the larger corner radius and a shadow. A slot draws the caller's own icon at the size's icon size. Disabling dims the button to 0.4 and drops taps.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Button2(
    size: ButtonSize,
    type: ButtonType2,
    color: ButtonColor2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    leadingIcon: Painter? = null,
    rightIcon: Painter? = null,
    enabled: Boolean = true,
    leadingSlot: (@Composable (Dp) -> Unit)? = null,
    trailingSlot: (@Composable (Dp) -> Unit)? = null
) {
    val shape = RoundedCornerShape(
        if (type == ButtonType2.Floating) size.floatingCornerRadius else size.cornerRadius
    )
    val contentColor = color.getContentColor(type)
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else .4f)
            .shadow(if (type == ButtonType2.Floating) 6.dp else 0.dp, shape)
            .clip(shape)
            .background(color.getBackgroundColor(type), shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(
                horizontal = if (text == null) size.padding else size.horizontalPadding,
                vertical = size.padding
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (icon ?: leadingIcon)?.let {
            Icon(painter = it, contentDescription = null, modifier = Modifier.size(size.iconSize), tint = contentColor)
        }
        leadingSlot?.invoke(size.iconSize)
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = size.contentMargin),
                color = contentColor,
                fontSize = size.fontSize,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        rightIcon?.let {
            Icon(painter = it, contentDescription = null, modifier = Modifier.size(size.iconSize), tint = contentColor)
        }
        trailingSlot?.invoke(size.iconSize)
    }
}
