/*
 * Shows a bottom sheet where the user searches and picks a command, optionally narrowed to one
 * app. All data comes from the incoming EditActionButtonUiState, and every user action goes back
 * through the callbacks. The query, selected app and filtered list are therefore updated by the
 * caller, not here. The sheet lists flat search results while a query is present, and otherwise
 * lists commands grouped by app.
 */
package com.dordavel.channel.desk.android.feature.action_button

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.model.api.App
import app.quavatix.showAppFilters
import app.quavatix.appCommandItems
import app.quavatix.groupItems
import app.component.SearchBar as SearchBarRow
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import presentation.common.SimpleEmptyView
import io.channel.desk.android.domain.model.Command
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.screensize.ScreenSizes

/**
 * Stateless: it only reads uiState and reports query edits, app filter picks, command taps and
 * dismissal to the caller.
 */
@Composable
fun ActionButtonEditorCommandSelectorBottomSheet(
    uiState: EditActionButtonUiState,
    onQueryChange: (String) -> Unit,
    onAppFilterSelected: (App?) -> Unit,
    onCommandClick: (Command) -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is read here because the sheet's maximum height is computed from the device
    // screen height.
    val context: Context = LocalContext.current
    baseBottomSheetDialog(
        onDismissRequest = onDismiss,
        // Opens expanded, capped at 90% of the screen height
        bsBehavior = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.Expanded,
            maxHeight = BottomSheetBehaviorProperties.Size((ScreenSizes.screenHeight(context) * 0.9).toInt()),
            skipCollapsed = true,
        ),
    ) {
        // Builds one entry per app id, keeping the first App seen for each id. The list is rebuilt
        // only when allAppCommands changes.
        val apps = remember(uiState.allAppCommands) {
            uiState.allAppCommands.map { it.app }.distinctBy { it.id }
        }

        Column {
            SearchBarRow(
                query = uiState.query,
                onQueryChange = onQueryChange,
                modifier = Modifier.padding(horizontal = 10.dp),
                placeholder = translate(TranslationKeys.actionButton.commandSelector.searchPlaceholder),
            )
            VerticalSpacer(8.dp)
            // App filters are only shown while not searching and when there is more than one app
            if (uiState.query.isEmpty() && apps.size > 1) {
                showAppFilters(
                    apps = uiState.allAppCommands.map { it.app }.distinctBy { it.id },
                    selectedApp = uiState.selectedAppFilter,
                    onAppClick = onAppFilterSelected,
                )
            }
            VerticalSpacer(8.dp)

            // With no selected app every command is kept; otherwise only that app's commands are
            // kept. groupBy keeps apps in first-seen order. For example, [(A,c1),(B,c2),(A,c3)]
            // becomes {A:[c1,c3], B:[c2]}. The value is cached on filteredCommands and the selected app.
            val commandsByApp = remember(uiState.filteredAppCommands, uiState.selectedAppFilter) {
                uiState.filteredAppCommands
                    .filter { uiState.selectedAppFilter == null || it.app == uiState.selectedAppFilter }
                    .groupBy({ it.app }, { it.command })
            }

            // When nothing would be listed, the empty-state view fills the sheet
            // instead of an empty list.
            if (if (uiState.query.isNotEmpty()) uiState.filteredAppCommands.isEmpty() else commandsByApp.isEmpty()) {
                SimpleEmptyView(Modifier.fillMaxSize())
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 4.dp),
                ) {
                    // While searching, results come straight from filteredCommands, so the
                    // selectedApp filter used for commandsByApp does not apply to them.
                    if (uiState.query.isNotEmpty()) {
                        appCommandItems(uiState.filteredAppCommands, onCommandClick)
                    } else {
                        groupItems(commandsByApp, onCommandClick)
                    }
                }
            }
        }
    }
}
