/*
 * Shows a scrollable column of tag rows, optionally headed by an add-tag row. The list holds no
 * selection state of its own: clicks are reported through the callbacks, and the caller supplies
 * updated models. Only the scroll position is kept here.
 */
package obtedex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SelectableUserTagList(
    currentTags: ImmutableList<ObteDexItemUiModel>,
    showAddButtonText: String,
    onAddTagButtonClick: () -> Unit,
    onTagSelectionChange: (String, Boolean) -> Unit,
) {
    // Remembered across recompositions so that the effect below can scroll the same list.
    val listState = rememberLazyListState()
    // Jump back to the top whenever the number of tags changes.
    LaunchedEffect(currentTags.size) {
        // The effect is keyed on the count alone, so reordering tags or toggling a selection does
        // not scroll. Item 0 is the add row when it is shown, otherwise the first tag.
        listState.scrollToItem(0)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        state = listState,
    ) {
        // An empty showAddButtonText hides the add row entirely.
        if (showAddButtonText.isNotEmpty()) {
            item {
                // The translated template gets showAddButtonText substituted in, so a template
                // such as "Add %s" with "vip" reads "Add vip".
                ListItemContainer(
                    modifier = Modifier
                        .clickable(
                            onClick = { onAddTagButtonClick.invoke() },
                        )
                        .addListItemPadding(),
                    leading = UserTagComposableSingletons.lambda,
                    content = {
                        Text(
                            text = String.format(
                                Defaults.userTagTexts.addTagButton.translation.translate(),
                                showAddButtonText,
                            ),
                            color = BezierTheme.colors.textColor,
                        )
                    },
                )
            }
        }

        // Keying by name keeps row identity when the list changes, but names must be unique,
        // because duplicate keys make the lazy column fail.
        items(
            items = currentTags,
            key = { it.name },
        ) {
            // The callback gets the tag's current selection, not the toggled value. For example,
            // clicking a selected tag reports true, and the receiver decides the new state.
            ObteDexItem(
                model = it,
                modifier = Modifier.clickable(
                    onClick = { onTagSelectionChange.invoke(it.name, it.selected) },
                ),
            )
        }
    }
}
