/*
 * The tags chosen so far, as one row of tag chips in their own colours that scrolls sideways.
 * Tapping a chip hands its tag name to onTagClick. With no tag chosen, nothing is drawn.
 */
package usertag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.channel.bezier.component.TagChip
import kotlinx.collections.immutable.ImmutableList
import obtedex.ui.ObteDexItemUiModel

@Composable
fun SelectedUserTags(
    selectedTags: ImmutableList<ObteDexItemUiModel>,
    onTagClick: (String) -> Unit,
) {
    if (selectedTags.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(items = selectedTags, key = { it.name }) { tag ->
            TagChip(
                text = tag.name,
                color = tag.color,
                onClick = { onTagClick(tag.name) },
            )
        }
    }
}
