/*
 * Shows emoji suggestions as a scrollable list inside an overlay, capped at 170 dp tall. A tap
 * reports the chosen emoji together with the text range it should replace. Whenever the suggested
 * emojis change, the list jumps back to the first item, so a new query never opens mid-list.
 */
package app.quavatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.input.SuggestionState
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.entity.EmojiEntity

@Composable
internal fun MobiusQuavaTix(
    state: SuggestionState.EmojiSuggestion,
    onEmojiClick: (EmojiEntity, IntRange) -> Unit,
) {
    Overlay {
        val listState = rememberLazyListState()
        // Keyed on the entity list, so the scroll reset runs only when the suggestions change, not
        // on every recomposition.
        LaunchedEffect(state.emojiEntities) {
            listState.scrollToItem(0)
        }
        LazyColumn(
            modifier = Modifier
                .heightIn(max = 170.dp)
                .background(BezierTheme.colorsV3.background),
            state = listState,
        ) {
            // Items are keyed by emoji name, so names must be unique within one suggestion list
            // because Compose requires distinct keys.
            items(
                items = state.emojiEntities,
                key = { it.name },
            ) { item ->
                QuavaTixItem(
                    entity = item,
                    modifier = Modifier.clickable { onEmojiClick(item, state.replaceTargetRange) },
                )
            }
        }
    }
}
