/*
 * Renders a single-line dropdown field and a bottom sheet listing its choices. Neither keeps
 * state: the field only reports taps through onClick, so the caller must open
 * SnippetItemsBottomSheet and pass it the current selection. The caller also handles onItemClick
 * and onDismissRequest itself. Each sheet row is drawn by the private SnippetDropdownItemView and
 * shows a check when its item equals the selection.
 */
package snippet.ui.component

import androidx.compose.foundation.background
import app.icons.getTriangleDown
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import snippet.properties.SnippetDropdownItem
import snippet.properties.SnippetDropdownProperties
import app.icons.Check
import app.ui.theme.ThemeDefaults
import app.ui.theme.BezierTheme
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog

/**
 * Modifier order matters here. The outer padding comes before the border and background, so that
 * margin stays outside the outlined box, while the last horizontal padding sits inside it.
 * clickable is disabled whenever properties.disabled is true, so onClick never fires then.
 */
@Composable
fun SnippetDropdown(
    properties: SnippetDropdownProperties,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .padding(horizontal = 14.dp)
        .padding(bottom = 8.dp)
        .border(
            width = 1.dp,
            color = BezierTheme.getColorsV3().border,
            shape = RoundedCornerShape(3.dp),
        )
        .background(
            color = if (properties.disabled) {
                BezierTheme.getColorsV3().disabledBackground
            } else {
                BezierTheme.getColorsV3().background
            },
            shape = RoundedCornerShape(3.dp),
        )
        .clickable(enabled = !properties.disabled, onClick = onClick)
        .fillMaxWidth()
        .padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Shows selectedLabel when it is non-null and otherwise falls back to label as a placeholder.
    // weight(1f, false) lets long text shrink and ellipsize on one line so the triangle stays
    // visible, without stretching short text across the row.
    Text(
        modifier = Modifier
            .weight(1f, false)
            .padding(vertical = 10.dp),
        text = properties.selectedLabel ?: properties.label,
        color = if (!properties.disabled && properties.selectedLabel != null) {
            // Primary colour is used only when the field is enabled and something is selected. For
            // example, a disabled field with selectedLabel "A" still shows "A", but in the
            // secondary colour.
            BezierTheme.getColorsV3().primaryText
        } else {
            BezierTheme.getColorsV3().secondaryText
        },
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    Icon(
        imageVector = ThemeDefaults.getTriangleDown().imageVector,
        contentDescription = null,
        tint = BezierTheme.getColorsV3().icon,
    )
}

/**
 * clickable comes before addListItemPadding, so the padded area also responds to taps.
 */
@Composable
private fun SnippetDropdownItemView(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) = ListItemContainer(
    modifier = Modifier
        .clickable(onClick = onClick)
        .addListItemPadding(),
    center = {
        Text(
            text = label,
            color = BezierTheme.getColorsV3().primaryText,
            fontSize = 14.sp,
        )
    },
    trailing = {
        if (selected) {
            // Only the selected row gets a check, and other rows leave the trailing slot empty.
            Icon(
                imageVector = ThemeDefaults.Check.imageVector,
                contentDescription = null,
                tint = BezierTheme.getColorsV3().selectedIcon,
            )
        }
    },
)

@Composable
fun SnippetItemsBottomSheet(
    items: ImmutableList<SnippetDropdownItem>,
    selected: SnippetDropdownItem?,
    onDismissRequest: () -> Unit,
    onItemClick: (SnippetDropdownItem) -> Unit,
) = BaseBottomSheetDialog(
    onDismissRequest = onDismissRequest,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        for (item in items) {
            // Uses equals, so a null selection checks no row, and every item equal to selected is
            // checked.
            val isItemSelected = item == selected
            // The row forwards its item to onItemClick but does not dismiss the sheet, which is
            // left to the caller.
            SnippetDropdownItemView(
                label = item.label,
                selected = isItemSelected,
                onClick = {
                    onItemClick(item)
                },
            )
        }
    }
}
