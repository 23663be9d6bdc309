/*
 * One selectable value row of a search command selector: the value's display (avatar, icon,
 * emoji, tag colour ...) as the chips draw it, and the value's text, with a check mark while the
 * value is among the selected ones. A tap only reports the row; the caller decides what the
 * selection becomes.
 */
package feature.search.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.Check
import app.bezier.component.addListItemPadding
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import io.channel.desk.android.domain.model.local.SearchCommandValue
import search.filterchip.FilterChipAvatar
import search.filterchip.FilterChipSize

@Composable
fun SearchCommandValueItem(
    value: SearchCommandValue,
    selectedItems: List<SearchCommandValue>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Values are matched by what they carry, so a value whose shown text was translated still
    // counts as selected.
    val selected = selectedItems.any { it.value == value.value }
    ListItemContainer(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .addListItemPadding(),
        leading = value.displayImage?.let { display ->
            { display.FilterChipAvatar(filterChipSize = FilterChipSize.M) }
        },
        center = {
            Text(
                text = value.displayValue,
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            if (selected) {
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.primary,
                )
            }
        },
    )
}
