/*
 * Renders a titled section listing operator status states, one clickable single-line row per
 * state, and reports the tapped row's stateValue to the caller. The public composable places a
 * LazyColumn inside SectionGroup and builds one row per list entry. Each row goes to a private
 * composable that gets only a no-argument click callback, so it never sees stateValue.
 */
package brabero.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

import app.ui.theme.BezierTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
fun BrabeRoStateSelector(
    selectorStateList: ImmutableList<BrabeRoSelectorState>,
    onItemClick: (String) -> Unit
) {
    SectionGroup(
        header = {
            SectionLabel(
                text = translate(Defaults.operatorStatus.stateSelector.title),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )
        }
    ) {
        LazyColumn {
            // Rows are keyed by stateValue, so every entry's stateValue must be unique: LazyColumn
            // throws on duplicate keys.
            items(
                items = selectorStateList,
                key = { item -> item.stateValue }
            ) { selectableStateItem ->
                SelectableOperatorStatusStateItem(selectableStateItem) {
                    // Only stateValue goes back to the caller; stateName is only displayed.
                    onItemClick(selectableStateItem.stateValue)
                }
            }
        }
    }
}

@Composable
private fun SelectableOperatorStatusStateItem(
    item: BrabeRoSelectorState,
    onClick: () -> Unit
) {
    // clickable comes before addListItemPadding, so the click area covers whatever that modifier
    // adds. A long stateName is cut to one line with an ellipsis.
    ListItemContainer(
        modifier = Modifier
            .clickable { onClick() }
            .addListItemPadding(),
        content = {
            Text(
                text = item.stateName,
                color = BezierTheme.getColorsV3().textColor,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    )
}
