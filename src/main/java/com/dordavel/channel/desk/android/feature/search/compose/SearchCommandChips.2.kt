/*
 * Shows each search command as a filter chip in a horizontally scrolling row, in list order, and
 * draws nothing for an empty list. Each chip's icon and title come from the command's key, and its
 * subtitle comes from the command's values. Clicks report the whole command and removals report
 * only its key, so the caller owns the list and must supply the updated one. The caller also
 * supplies the scroll state, so it can read or drive the row's scroll position.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dordavel.channel.desk.android.model.etc.bezierIcon
import com.dordavel.channel.desk.android.model.etc.displayTitle
import filterchip.ChipStyle
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation
import iconfactory.createCancelSmall
import app.icons.CancelSmallIcon
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandKey
import kotlinx.collections.immutable.ImmutableList

/**
 * Used as the LazyRow item key, so keys must be unique within the list; Compose rejects duplicate
 * keys. Stable keys keep each chip's state with its command when the list changes.
 */
private fun keyOf(searchCommand: SearchCommand): Any = searchCommand.key

@Composable
fun SearchCommandChips(
    searchCommands: ImmutableList<SearchCommand>,
    lazyListState: LazyListState,
    onSearchCommandClick: (SearchCommand) -> Unit,
    onSearchCommandRemove: (SearchCommandKey) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current
    // An empty list emits no LazyRow, so the modifier is not applied and the scroll state is not
    // attached to anything.
    if (searchCommands.isEmpty()) return

    LazyRow(
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
        content = {

            items(
                count = searchCommands.size,
                key = { index -> keyOf(searchCommands[index]) },
                contentType = { null },
            ) { index ->
                val command = searchCommands[index]
                // Only the first value supplies the image; a command with two values shows the
                // first one's image, and one with no values shows none.
                val display = command.values.firstOrNull()?.displayImage
                // A command without values is shown as an inactive chip
                val isSpawn = command.values.isEmpty()
                // The cancel icon appears only for a command with values, so only active chips
                // offer removal through the icon.
                FilterChip(
                    activation = if (isSpawn) FilterChipActivation.DEACTIVATED else FilterChipActivation.ACTIVATED,
                    style = ChipStyle.M,
                    icon = command.key.bezierIcon().toImageVector(),
                    display = display,
                    title = command.key.displayTitle(context),
                    subtitle = command.convertToDisplayValue(),
                    trailingIcon = if (command.values.isEmpty()) null else CancelSmallIcon.createCancelSmall().toImageVector(),
                    onClick = { onSearchCommandClick(command) },
                    onRemove = { onSearchCommandRemove(command.key) },
                )

            }
        },
    )
}
