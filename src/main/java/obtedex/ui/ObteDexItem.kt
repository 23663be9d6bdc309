/*
 * Draws one tag row: a chip showing the tag's name in its color, with a trailing check icon only
 * when the row is selected. The caller's modifier is applied before the list padding, so a click
 * handler passed in also covers the padded area.
 */
package obtedex.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.icons.Check
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.unit.Dimens
import io.channel.bezier.component.TagChip

@Composable
fun ObteDexItem(
    model: ObteDexItemUiModel,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        trailing = {
            if (model.selected) {
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.dp(24)),
                    tint = BezierTheme.colors.iconColor,
                )
            } else {
                // An empty box of the same 24dp size as the check icon, so the chip keeps its
                // place whether the row is selected or not.
                Spacer(modifier = Modifier.size(Dimens.dp(24)))
            }
        },
        content = {
            TagChip(
                text = model.name,
                color = model.color,
            )
        },
    )
}
