/*
 * Renders the command suggestion popup from a CommandPopup state. When a search filter is applied,
 * every matching command is listed flat alongside its app. Otherwise, commands are grouped under
 * sticky app headers, and an app filter row appears below the list when more than one app is
 * present. Clicks are passed up through the two callbacks, and the only retained state is the
 * remembered derivations.
 */
package app.quavatix

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.input.SuggestionState.CommandPopup
import chat.command.AppCommand
import com.dordavel.channel.desk.android.model.api.App
import app.ui.theme.BezierTheme
import app.ui.theme.BezierTheme as DeskTheme
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.Command

@Composable
fun GartaNixOverlay(
    state: CommandPopup,
    onCommandClick: (Command) -> Unit,
    onAppFilterClick: (App?) -> Unit
) {
    // Apps that have commands, without duplicates by id
    val apps = remember(state.appCommands) {
        // distinctBy keeps the first occurrence, so apps A, B, A become [A, B], in the order they
        // first appear.
        state.appCommands.map { it.app }.distinctBy { it.id }
    }
    // Commands grouped by app, limited to the selected app filter if there is one
    val groups = remember(state.appCommands, state.commandPopupFilter) {
        // groupBy keeps the order in which each app first appears, so the section order follows
        // state.appCommands. The filter compares App values with equals rather than by id.
        state.appCommands
            .filter { state.commandPopupFilter == null || state.commandPopupFilter == it.app }
            .groupBy({ it.app }, { it.command })
    }

    // Providing a null overscroll factory turns off the overscroll effect for the list below.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        DeskTheme {
            Column {
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = 170.dp)
                        .background(color = BezierTheme.colors.overlayBackground)
                ) {
                    if (state.isSearchFilterApplied) {
                        // Search results use the full appCommands list, so any selected app filter
                        // is ignored here.
                        appCommandItems(state.appCommands, onCommandClick)
                    } else {
                        groupItems(groups, onCommandClick)
                    }
                }

                // With a single app there is nothing to choose between, so the filter row is
                // hidden.
                if (!state.isSearchFilterApplied && apps.size > 1) {
                    showAppFilters(
                        apps = apps,
                        selectedApp = state.commandPopupFilter,
                        onAppClick = onAppFilterClick
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.groupItems(
    groups: Map<App, List<Command>>,
    onCommandClick: (Command) -> Unit
) {
    for ((app, commands) in groups) {
        // stickyHeader needs the ExperimentalFoundationApi opt-in and keeps each app's header
        // pinned while its commands scroll under it.
        stickyHeader {
            GartaNixLabel(app)
        }
        items(commands) { command ->
            GartaNixOverlayItem(
                command = command,
                onClick = { onCommandClick(command) }
            )
        }
    }
}

fun LazyListScope.appCommandItems(
    appCommands: ImmutableList<AppCommand>,
    onCommandClick: (Command) -> Unit
) {
    // Without group headers, each row is given its app so the source of the command stays visible.
    items(appCommands) { (app, command) ->
        GartaNixOverlayItem(
            command = command,
            onClick = { onCommandClick(command) },
            app = app
        )
    }
}
