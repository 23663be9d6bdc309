/*
 * Shows a searchable grid of team icons for a channel and hands a picked icon back to the calling
 * activity. ChatSectionIconScreen starts the view model with the channel id. In a separate effect
 * it collects the view model's events into TeamIconResultCollector, which sets the activity result
 * and finishes the activity. ChatSectionIconScreenContent draws the current load state. Typing in
 * the search bar sends a RefreshEvent with the query, and tapping an icon sends an event through
 * TeamIconSelectAction.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dordavel.channel.desk.android.model.loading.LoadState
import searchresults.NoSearchedResultsContent
import app.component.SearchBar
import app.extensions.findActivity
import app.button.GlobalNavigation
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.component.LoadingBox

@Composable
fun ChatSectionIconScreen(
    channelId: String,
    onBackPress: () -> Unit,
    viewModel: ChatSectionIconViewModel = viewModel()
) {
    // Recomposes whenever the view model's state flow emits; the value is a LoadState wrapping
    // ChatSectionIconUiState.
    val uiState by viewModel.uiState.collectAsState()
    
    val context = LocalContext.current
    // The activity is nullable, and the collector passes it on as is, so with no activity no
    // result is set.
    val activity = context.findActivity()

    // Keyed on Unit, so it runs once when the screen enters composition and does not run again if
    // channelId later changes.
    LaunchedEffect(Unit) {
        viewModel.initialize(channelId)
    }

    // Kept in its own effect because collect suspends for as long as the screen stays composed,
    // and it would block the initialize call if the two shared one effect.
    LaunchedEffect(Unit) {
        viewModel.events.collect(TeamIconResultCollector(activity))
    }

    ChatSectionIconScreenContent(
        state = uiState,
        onEvent = viewModel::onEvent,
        onBackPress = onBackPress
    )
}

@Composable
private fun ChatSectionIconScreenContent(
    state: LoadState<ChatSectionIconUiState>,
    onEvent: (ChatSectionIconEvent) -> Unit,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        GlobalNavigation(onBackClick = onBackPress, title = ChatSectionIconScreenLambda.Content)

        LoadingBox(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            onRetry = {}
        ) { uiState ->
            SearchBar(
                query = uiState.searchText,
                onQueryChange = { query ->
                    onEvent(ChatSectionIconEvent.RefreshEvent(query))
                },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 30.dp, top = 15.dp + 7.dp),
            )

            // An empty result list shows NoSearchedResultsContent() in place of the label and the grid.
            if (uiState.searchResultIcons.isEmpty()) {
                NoSearchedResultsContent()
            }
            else {
                sectionLabel(
                    text = Defaults.getDefaultL2().label.translate(),
                    modifier = Modifier.padding(horizontal = 10.dp),
                )

                // Adaptive fits as many columns of at least 36dp as the width allows. For example,
                // 360dp minus 32dp of padding leaves 328dp, and (328 + 16) / (36 + 16) gives 6
                // columns.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(36.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // aspectRatio(1f) keeps each cell square. The click action is remembered per
                    // onEvent and icon, so it is rebuilt only when either of them changes.
                    items(uiState.searchResultIcons) { icon ->
                        AsyncImage(
                            model = icon.iconUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable(onClick = remember(onEvent, icon) { TeamIconSelectAction(onEvent, icon) }),
                            colorFilter = ColorFilter.tint(BezierTheme.colors.iconColor),
                        )
                    }
                }
            }
        }
    }
}
