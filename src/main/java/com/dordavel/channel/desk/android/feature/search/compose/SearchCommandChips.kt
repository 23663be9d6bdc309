/*
 * Shows a horizontal, themed list of search command chips inside a classic Android View, so
 * View-based screens can embed it. The command list is Compose state: assigning it recomposes the
 * chips, while click and remove events reach the optional callbacks. Callers request scrolling
 * with scrollTo, which passes the index through a shared flow to a collector in the composition
 * that animates the list.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.icons.CancelSmall
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.etc.bezierIcon
import com.dordavel.channel.desk.android.model.etc.displayTitle
import search.filterchip.FilterChipSize as ChipStyle
import app.ui.theme.ThemeDefaults as CancelSmallIcon
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation

class SearchCommandChips @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attributeSet, defStyleAttr) {
    var searchCommands by mutableStateOf<ImmutableList<SearchCommand>>(persistentListOf())
    var onSearchCommandClick: ((SearchCommand) -> Unit)? = null
    var onSearchCommandRemove: ((SearchCommandKey) -> Unit)? = null

    /**
     * With no replay and one extra slot, tryEmit never suspends. A request made before Content
     * starts collecting is dropped, and so is a request made while one is already waiting.
     */
    private val scrollRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val scrollState = LazyListState()

    @Composable
    override fun Content() {
        // The Unit key starts this collector once per composition, so later recompositions do not
        // restart it.
        LaunchedEffect(Unit) {
            scrollRequests.collect { index ->
                scrollState.animateScrollToItem(index, -32)
            }
        }

        BezierTheme {
            // The wrapper lambdas read the callback fields at click time, so callbacks set after
            // composition still receive events.
            SearchCommandChips(searchCommands = searchCommands, lazyListState = scrollState, onSearchCommandClick = { onSearchCommandClick?.invoke(it) }, onSearchCommandRemove = { onSearchCommandRemove?.invoke(it) })
        }
    }

    fun scrollTo(index: Int) {
        // Negative indexes are ignored and never reach the list.
        if (index < 0) return
        scrollRequests.tryEmit(index)
    }
}

/*
 * Shows each search command as a filter chip in a horizontally scrolling row, in list order, and
 * draws nothing for an empty list. Each chip's icon and title come from the command's key, and its
 * subtitle comes from the command's values. Clicks report the whole command and removals report
 * only its key, so the caller owns the list and must supply the updated one. The caller also
 * supplies the scroll state, so it can read or drive the row's scroll position.
 */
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
                    size = ChipStyle.M,
                    leadingIcon = command.key.bezierIcon().imageVector,
                    display = display,
                    label = command.key.displayTitle(context),
                    value = command.convertToDisplayValue(),
                    trailingIcon = if (command.values.isEmpty()) null else CancelSmallIcon.CancelSmall.imageVector,
                    onClick = { onSearchCommandClick(command) },
                    onSecondaryClick = { onSearchCommandRemove(command.key) },
                )

            }
        },
    )
}
