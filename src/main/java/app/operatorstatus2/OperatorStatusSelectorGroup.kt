/*
 * Renders operator status states as a tappable lazy list inside a section group.
 * OperatorStatusStateSelector keys each row by its state value and hands it to
 * SelectableOperatorStatusStateItem. That function draws the state name and, for a Selected state,
 * a separator, its type name and an accent checkmark. Taps are reported back only as the state's
 * value string, and the caller owns selection, so nothing here changes until a new list arrives.
 */
package app.operatorstatus2

import androidx.compose.foundation.clickable
import app.icons.Check
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OperatorStatusStateSelector(
        selectorStateList: ImmutableList<OperatorStatusState>,
        onItemClick: (String) -> Unit) {
    SectionGroup(header = OperatorStatusSelectorGroupSingletons.selectorGroupTitle) {
        LazyColumn {
            // The key is stateValue, so values must be unique within the list, because LazyColumn
            // rejects duplicate keys. Stable keys also keep each row's composition tied to its
            // state when the list reorders.
            items(selectorStateList, key = { it.stateValue }) { state ->
                SelectableOperatorStatusStateItem(state, onClick = { onItemClick(state.stateValue) })
            }
        }
    }
}

@Composable
private fun SelectableOperatorStatusStateItem(state: OperatorStatusState, onClick: () -> Unit) {
    // The clickable modifier comes before the padding, so the whole padded row area responds to
    // taps, not just the text.
    return ListItemContainer(
            Modifier.clickable { onClick() }.addListItemPadding(),
            content = {
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                            text = state.stateName,
                            color = BezierTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                    )

                    // The smart cast to Selected is what exposes typeName; Unselected rows show
                    // only the name.
                    if (state is OperatorStatusState.Selected) {
                        Text(
                                "\u2022",
                                modifier = Modifier.padding(horizontal = 6.dp),
                                color = BezierTheme.colors.textSecondary,
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                        )

                        Text(
                                state.typeName,
                                color = BezierTheme.colors.textSecondary,
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                        )
                    }
                }
            },
            trailing = {
                if (state.isSelected) {
                    // isSelected is true exactly when the state is Selected, so the checkmark
                    // always appears together with the type name. A null contentDescription leaves
                    // the icon out of accessibility announcements.
                    Icon(
                            imageVector = ThemeDefaults.Check.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = BezierTheme.colors.iconAccent,
                    )
                }
            },
    )
}
