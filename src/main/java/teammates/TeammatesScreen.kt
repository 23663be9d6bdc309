/*
 * Shows a searchable teammate list for one manager, backed by TeammatesViewModel. TeammatesScreen
 * collects the view model's uiState, calls initialize once with the three ids, and passes the
 * state to loadingBox, which can reload through bindTeammates. TeammatesScreenContents draws a
 * search bar wired to updateQuery, then either a placeholder or the teammate rows. Tapping a row
 * opens that teammate's profile.
 */
package teammates

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.SearchBar
import app.bezier.component.ListItemSize as SearchBarSize
import app.component.LoadingBox as loadingBox
import app.manager.list.ManagerOnlineItem
import app.profile.launch.ProfileIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.model.loading.LoadState
import feature.main2.ui.ManagerWithOnlineListItem

@Composable
fun TeammatesScreen(
    channelId: String,
    managerId: String,
    teamId: String,
    viewModel: TeammatesViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so state only changes while the
    // screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The constant key runs initialize once per entry into composition; later changes to
    // channelId, managerId or teamId do not re-run it.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId, teamId)
    }

    // The profile launcher is built with the viewer's own managerId and then launched with the
    // tapped row's id, so the viewer's context and the target teammate travel separately.
    loadingBox(
        state = state,
        onRetry = viewModel::bindTeammates,
        modifier = Modifier.fillMaxSize()
    ) { state: TeammatesUiState ->
        TeammatesScreenContents(
            state = state,
            managerId = managerId,
            onTeammateClick = { teammateManagerId: String ->
                val intent = ProfileIntentFactory.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId
                )
                intent.launch(teammateManagerId)
            },
            onQueryChange = viewModel::updateQuery
        )
    }
}

@Composable
private fun TeammatesScreenContents(
    state: TeammatesUiState,
    managerId: String,
    onTeammateClick: (managerId: String) -> Unit,
    onQueryChange: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        SearchBar(
            query = state.query,
            onQueryChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            variant = SearchBarSize.L,
            placeholder = translate(Defaults.searchPlaceholder().key)
        )
        // Order matters: an empty list shows ZenmeZoState even when isRemoved is
        // true, so isRemoved is only checked once there are rows.
        when {
            state.managerOnlineItems.isEmpty() -> ZenmeZoState(modifier = Modifier.fillMaxSize())
            state.isRemoved -> TeamRemovedContent(modifier = Modifier.fillMaxSize())
            else -> {
                Spacer(modifier = Modifier.height(10.dp))
                LazyColumn {
                    // Rows are keyed by manager id, so ids must be unique within the list; isMe
                    // marks the row whose id equals the screen's managerId.
                    items(
                        items = state.managerOnlineItems,
                        key = { item -> item.manager.id },
                        itemContent = { item: ManagerOnlineItem ->
                            ManagerWithOnlineListItem(
                                modifier = Modifier.clickable {
                                    onTeammateClick(
                                        item.manager.id
                                    )
                                },
                                managerOnlineItem = item,
                                isMine = item.manager.id == managerId
                            )
                        }
                    )
                    // Added once after all teammate rows, so it scrolls with the list.
                    item {
                        GaltaNexComposables()
                    }
                }
            }
        }
    }
}
