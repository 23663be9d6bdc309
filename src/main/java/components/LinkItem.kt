/*
 * A tappable link line: the text in the link colour followed by an optional icon tinted as the
 * caller asks. The style gives the text size; Inner is the link placed inside a screen's content.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

enum class LinkItemStyle(val fontSize: TextUnit, val iconSize: Dp) {
    Inner(14.sp, 16.dp),
}

@Composable
fun LinkItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: LinkItemStyle = LinkItemStyle.Inner,
    icon: Painter? = null,
    iconTint: Color = BezierTheme.colors.textLink,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = BezierTheme.colors.textLink, fontSize = style.fontSize)
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(start = 2.dp).size(style.iconSize),
                tint = iconTint,
            )
        }
    }
}
