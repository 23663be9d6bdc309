/*
 * Builds a one-line list row: an optional 24dp rounded image in front, a single-line title
 * followed by optional extra title content, and a trailing group with an optional subtitle, extra
 * subtitle content and a check icon. The Painter overload does the layout by filling the leading,
 * content and trailing slots of ListItemContainer. The model overload only turns its model into a
 * painter with Coil and passes every other argument straight through. Slots whose inputs are all
 * absent are passed as null rather than as empty lambdas.
 */
package app.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import shapes.roundedShape as cornerShape
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer

@Composable
fun ImageActionListItem(
    title: String,
    modifier: Modifier = Modifier,
    style: ButtonStyle? = ButtonStyle.M,
    subtitle: String? = null,
    color: Color = BezierTheme.colors.titleText,
    painter: Painter? = null,
    checked: Boolean = true,
    titleContent: @Composable (() -> Unit)? = null,
    subtitleContent: @Composable (() -> Unit)? = null
) {
    // The leading slot exists only when a painter is given, so a null painter leaves no empty 24dp
    // gap in front of the title.
    ListItemContainer(
        modifier,
        style ?: ButtonStyle.M,
        leading = painter?.let { { Image(painter, null, Modifier.size(24.dp).clip(cornerShape(10.08.dp))) } },
        content = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, false) lets the title shrink and ellipsize when space runs out, yet
                // not stretch when it is short, so titleContent sits right after the text instead
                // of at the far edge.
                Text(
                    title,
                    Modifier.weight(1f, false),
                    color = color,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                titleContent?.invoke()
            }
        },
        trailing = if (subtitle != null || checked || subtitleContent != null) {
            {
                // The trailing slot is null only when all three inputs are absent: subtitle =
                // null, checked = false and subtitleContent = null. Because checked defaults to
                // true, a default call still shows the check icon.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The subtitle uses the same non-filling weight as the title, so it ellipsizes
                    // before it can push the check icon out of the row.
                    if (subtitle != null) Text(subtitle,
                        Modifier.weight(1f, false),
                        color = BezierTheme.colors.subtitleText,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    subtitleContent?.invoke()
                    if (checked) Icon(
                        painterResource(ResourceIds.icCheck), null,
                        Modifier.size(24.dp),
                        BezierTheme.colors.checkTint
                    )
                }
            }
        } else null
    )
}

/**
 * A null model gives a null painter, so no image slot is shown. Otherwise Coil's
 * rememberAsyncImagePainter loads the model asynchronously and keeps the same painter across
 * recompositions.
 */
@Composable
fun ImageActionListItem(
    title: String,
    modifier: Modifier = Modifier,
    style: ButtonStyle? = ButtonStyle.M,
    subtitle: String? = null,
    color: Color = BezierTheme.colors.titleText,
    model: Any? = null,
    checked: Boolean = true,
    titleContent: @Composable (() -> Unit)? = null,
    subtitleContent: @Composable (() -> Unit)? = null
) = ImageActionListItem(
    title,
    modifier,
    style,
    subtitle,
    color,
    model?.let { rememberAsyncImagePainter(model) },
    checked,
    titleContent,
    subtitleContent
)
