/*
 * Searches a channel's blocked users. BlockedUserSearchScreen collects the view model's load state
 * and one-shot effects, builds a single scroll state, and passes all three to
 * BlockedUserSearchScreenContent. That composable draws a search bar, then either history, a
 * spinner, an empty message or the matching users. Every user action goes back as a
 * SearchEvent through handleEvent. The shared scroll state is attached only to the
 * result list, so end-of-list detection and the scroll reset after a refresh affect results only.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.extensions.idleValueOrNull
import app.component.DefaultProgressContent
import app.component.LoadingBox
import app.component.SearchTopView
import app.ui.text.Strings
import app.ui.text.localizedString
import kotlinx.coroutines.flow.collectLatest
import app.reader.isLastPage as isScrolledToEnd
import app.user.launch.UserActivityLauncher
import feature.main2.ui.UserListItem

@Composable
fun BlockedUserSearchScreen(
    channelId: String,
    managerId: String,
    onFinish: () -> Unit,
    viewModel: BlockedUserSearchViewModel = viewModel(),
) {
    val context: Context = LocalContext.current
    val uiState: LoadState<SearchUiState> by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf makes the screen recompose only when the boolean flips, not on every scroll
    // pixel; keying remember on listState rebuilds it if the state object changes.
    val reachedEnd: Boolean by remember(listState) {
        derivedStateOf { listState.isScrolledToEnd() }
    }

    // Restarts each time reachedEnd changes, so OnClearClick is sent once on the false-to-true step;
    // staying at the end sends nothing more until the user scrolls away and back.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) {
            viewModel.onEvent(SearchEvent.OnClearClick)
        }
    }

    // Keyed on channelId so the view model is told again if the screen is reused for another
    // channel, and not on every recomposition.
    LaunchedEffect(channelId) {
        viewModel.setChannelId(channelId)
    }

    LaunchedEffect(Unit) {
        // A Unit key keeps one collector for the screen's lifetime; collectLatest cancels handling
        // of an effect that is still suspended, such as a scroll, when a newer effect arrives.
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                is SearchEffect.StartUserActivity ->
                    UserActivityLauncher
                        .launch(context, channelId, managerId)
                        .start(effect.userId)

                SearchEffect.NavigateBack ->
                    onFinish()

                SearchEffect.RefreshList -> {
                    // Only the search result list shares the outer list state
                    if (uiState.idleValueOrNull() is SearchUiState.SearchResult) {
                        // scrollToItem suspends until the jump is done; item 0 is the first user
                        // row, since the result list has no header item.
                        listState.scrollToItem(0)
                    }
                }
            }
        }
    }

    BlockedUserSearchScreenContent(
        loadState = uiState,
        lazyListState = listState,
        publishEvent = viewModel::onEvent,
    )
}

@Composable
fun BlockedUserSearchScreenContent(
    loadState: LoadState<SearchUiState>,
    lazyListState: LazyListState,
    publishEvent: (SearchEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // onRetry turns the retry action into an OnRetryClick event; the trailing lambda receives
        // the loaded SearchUiState.
        LoadingBox(
            state = loadState,
            modifier = Modifier.fillMaxSize(),
            onRetry = { publishEvent(SearchEvent.OnRetryClick) },
        ) { state ->
            SearchTopView(
                searchValue = state.searchText,
                onClickBack = { publishEvent(SearchEvent.OnBackClick) },
                onValueChange = { publishEvent(SearchEvent.OnSearchInputChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                hint = localizedString(Strings.blockedUser.search.hint),
            )

            // The search bar above is drawn for every state, so EmptyHistory shows only the bar.
            when (state) {
                is SearchUiState.EmptyHistory -> Unit
                is SearchUiState.EmptySearchResult -> BlockedUserSearchEmptyScreen()
                is SearchUiState.Loading -> DefaultProgressContent(
                    modifier = Modifier.fillMaxSize(),
                )

                is SearchUiState.History ->
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item(content = BlockedUserSearchScreenComposables.screenContent)
                        // Keys come from history ids, so they must be unique in historyList or
                        // LazyColumn throws; stable keys keep rows matched when an entry is
                        // deleted.
                        items(
                            state.historyList,
                            key = { it.id },
                        ) { history ->
                            val query = history.query
                            // An entry with a null query draws nothing but still takes a slot and
                            // key in the list.
                            if (query != null) {
                                BlockedUserSearchHistoryItem(
                                    query = query,
                                    onDeleteClick = {
                                        publishEvent(SearchEvent.OnHistoryDeleteClick(history))
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            publishEvent(
                                                SearchEvent.OnHistoryClick(query),
                                            )
                                        },
                                )
                            }
                        }
                    }

                is SearchUiState.SearchResult ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                    ) {
                        // No key is given, so rows are identified by position.
                        items(state.users) { user ->
                            UserListItem(
                                state = user,
                                modifier = Modifier.clickable {
                                    publishEvent(SearchEvent.OnUserClick(user.id))
                                },
                            )
                        }
                    }
            }
        }
    }
}
