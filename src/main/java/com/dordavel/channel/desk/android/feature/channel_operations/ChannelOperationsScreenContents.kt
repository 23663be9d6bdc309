/*
 * Lays out the channel operations screen as a full-size column with three parts. At the top is a
 * navigation bar with a back action and an add button, then a search bar, then a lazy list of
 * operations. The composable holds no state of its own. Every shown value comes from uiState, and
 * every user action is forwarded through the callbacks. Filtering, adding and navigation therefore
 * happen in the caller, and the screen changes only when a new uiState is passed in.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.GlobalNavigation
import app.component.SearchBar
import app.icons.Plus
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.ListItemSize
import io.channel.desk.android.domain.model.ChannelOperation
import uistate.ChannelOperationsUiState

@Composable
fun ChannelOperationsScreenContents(
    uiState: ChannelOperationsUiState,
    onBackPress: () -> Unit,
    onChannelOperationAddButtonClick: () -> Unit,
    onChannelOperationClick: (ChannelOperation) -> Unit,
    onQueryChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colorsV3.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = ChannelOperationsComposables.navigationContent,
        ) {
            // The trailing block adds a gradient button with the plus icon, which calls
            // onChannelOperationAddButtonClick.
            gradientButton(
                icon = BezierIcons.Plus.imageVector,
                onClick = onChannelOperationAddButtonClick,
            )
        }

        Spacer(Modifier.height(16.dp))

        // The search bar is controlled: it always displays uiState.searchQuery, so typed text
        // appears only after the caller feeds the new query back through uiState.
        SearchBar(
            query = uiState.searchQuery,
            onQueryChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp, top = 8.dp, end = 16.dp, bottom = 10.dp
                ),
            variant = ListItemSize.L,
            placeholder = translate(Defaults.instance.channelOperation.search.input.placeholder)
        )

        Spacer(Modifier.height(12.dp))

        LazyColumn {
            buildList(uiState, onChannelOperationClick)
        }
    }
}

/**
 * Adds one clickable row per operation that the search query keeps, in the order of
 * uiState.operations. Clicking a row passes that row's operation to onChannelOperationClick.
 */
private fun LazyListScope.buildList(
    uiState: ChannelOperationsUiState,
    onChannelOperationClick: (ChannelOperation) -> Unit
) {
    items(
        items = uiState.filteredOperations,
        key = { item: ChannelOperation -> item.id },
    ) { channelOperation ->
        ChannelOperationListItem(
            modifier = Modifier.clickable(onClick = { onChannelOperationClick(channelOperation) }),
            channelOperation = channelOperation,
        )
    }
}
