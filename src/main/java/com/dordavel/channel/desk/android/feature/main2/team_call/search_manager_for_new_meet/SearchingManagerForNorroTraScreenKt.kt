/*
 * Renders a screen for picking a manager or team chat to start a meeting with, driven by a view
 * model's load state and one-off events. The top-level screen collects the view model's UI state
 * and events, keeps which manager or team chat was long-pressed, and passes plain callbacks down
 * to a stateless content composable. The content composable shows a search bar and then branches
 * on the UI state: nothing, recent search histories, a loading pager, or a two-tab pager of
 * results. Tapping a result starts an audio meeting at once. Long-pressing opens a bottom sheet
 * where the user chooses audio or video, and team chats also offer a link copy.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Tab as PagerTabRow
import app.bezier.component.addListItemPadding as listItemContainer
import app.chat.action.ChatAction2
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.component.LoadingBox as LoadStateContent
import app.component.DefaultProgressContent as LoadingBox
import app.component.recentSearchedHistoryItem as RecentSearchedHistoryItem
import app.component.SearchBar
import chat.intent.ChatIntentFactory
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import feature.main2.ui.ManagerWithOnlineListItem
import feature.main2.ui.ManagerWithOnlineListItemState
import chat.bottomsheet.TeamChatSolmeNexBottomSheet as ManagerMeetSelectorBottomSheet
import chat.bottomsheet.TeamChatSolmeNexBottomSheet
import app.teamchat.model.TeamChatModel
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import searchresults.NoSearchedResultsContent
import teamchat2.TeamChatItem
import teamchat2.toTeamChatItemState
import app.util2.Clipboard

/**
 * Lists past search queries under a header, with one row per query and a delete button on each
 * row.
 */
@Composable
private fun RecentSearchHistoriesContent(
    list: List<String>,
    onSearchHistoryClick: (history: String) -> Unit,
    onSearchHistoryDelete: (history: String) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(
    modifier = modifier
) {
    // The header is a separate lazy item, so it is always the first row and still appears when the
    // list is empty.
    item { RecentSearchHistoriesHeader() }
    // Each callback is given the history string itself, so two identical strings give the same
    // value to the callbacks.
    items(list) { history ->
        RecentSearchedHistoryItem(
            searchedQuery = history,
            onItemClick = { onSearchHistoryClick.invoke(history) },
            onRemoveButtonClick = { onSearchHistoryDelete.invoke(history) }
        )
    }
}

/**
 * Shows the manager search results, where each row separates a tap from a long press.
 */
@Composable
private fun SearchedManagersContent(
    list: List<ManagerWithOnlineListItemState>,
    onSearchedManagerClick: (item: ManagerWithOnlineListItemState) -> Unit,
    onSearchedManagerLongClick: (item: ManagerWithOnlineListItemState) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(
    modifier = modifier.fillMaxWidth(),
) {
    // A tap goes to onSearchedManagerClick and a long press to onSearchedManagerLongClick, and the
    // item state is passed through unchanged.
    items(list) { item ->
        ManagerWithOnlineListItem(
            managerWithOnlineListItemState = item,
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    onSearchedManagerLongClick.invoke(item)
                },
                onClick = {
                    onSearchedManagerClick.invoke(item)
                },
            ),
        )
    }
}

/**
 * Shows the team chat search results, converting each model into the display state that
 * TeamChatItem expects.
 */
@Composable
private fun SearchedZalsaNiaContent(
    list: List<TeamChatModel>,
    onSearchedTeamChatClick: (item: TeamChatModel) -> Unit,
    onSearchedTeamChatLongClick: (item: TeamChatModel) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(
    modifier = modifier.fillMaxWidth(),
) {
    // The click handlers receive the original TeamChatModel, not the converted item state, so
    // callers can read chatId, chatType and managerIds.
    items(list) { item ->
        TeamChatItem(
            state = item.toTeamChatItemState(),
            modifier = Modifier
                .combinedClickable(
                    onLongClick = { onSearchedTeamChatLongClick.invoke(item) },
                    onClick = { onSearchedTeamChatClick.invoke(item) }
                )
                .listItemContainer()
        )
    }
}

/**
 * Shows a tab row and a pager with one page per SearchingManagerForNorroTraTab. Each page picks its
 * own content from isSearching and its list.
 */
@Composable
private fun SearchedResultsContent(
    isSearching: Boolean,
    searchedManagers: List<ManagerWithOnlineListItemState>,
    searchedZalsaNia: List<TeamChatModel>,
    pagerState: PagerState,
    onSearchedManagerClick: (selectedManager: ManagerWithOnlineListItemState) -> Unit,
    onSearchedManagerLongClick: (selectedManager: ManagerWithOnlineListItemState) -> Unit,
    onSearchedTeamChatClick: (selectedTeamChat: TeamChatModel) -> Unit,
    onSearchedTeamChatLongClick: (selectedTeamChat: TeamChatModel) -> Unit,
) = Column {
    // Tab titles follow the order of the enum entries, and pages are resolved with fromIndex. The
    // tab row and the pages line up only while fromIndex(i) returns entries[i].
    PagerTabRow(
        SearchingManagerForNorroTraTab.entries.map { it.getTranslatedName() },
        pagerState
    )
    // All pages stay composed while switching tabs
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = pagerState.pageCount,
    ) { page ->
        when (SearchingManagerForNorroTraTab.fromIndex(page)) {
            // The order of the checks matters: isSearching is tested first, so a search in
            // progress shows the loader even when the lists are empty.
            SearchingManagerForNorroTraTab.Manager -> {
                if (isSearching) {
                    LoadingBox(Modifier.fillMaxSize())
                } else if (searchedManagers.isEmpty()) {
                    NoSearchedResultsContent()
                } else {
                    SearchedManagersContent(
                        list = searchedManagers,
                        onSearchedManagerClick = onSearchedManagerClick,
                        onSearchedManagerLongClick = onSearchedManagerLongClick,
                    )
                }
            }
            // Same three-way choice as the manager tab, using the team chat list instead.
            SearchingManagerForNorroTraTab.TeamChat -> {
                if (isSearching) {
                    LoadingBox(Modifier.fillMaxSize())
                } else if (searchedZalsaNia.isEmpty()) {
                    NoSearchedResultsContent()
                } else {
                    SearchedZalsaNiaContent(
                        list = searchedZalsaNia,
                        onSearchedTeamChatClick = onSearchedTeamChatClick,
                        onSearchedTeamChatLongClick = onSearchedTeamChatLongClick,
                    )
                }
            }
        }
    }
}

/**
 * Stateful entry point. It wires the view model to the stateless content and turns view model
 * events into navigation, clipboard and toast side effects.
 */
@Composable
fun SearchingManagerForNorroTraScreen(
    channelId: String,
    managerId: String,
    onBackPress: () -> Unit,
    viewModel: SearchingManagerForNorroTraViewModel = viewModel(),
) {
    // uiState is a LoadState wrapper, and SearchingManagerForNorroTraScreenContent unwraps it
    // through LoadStateContent.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so initialize runs once when the screen enters composition. It does not run
    // again if channelId or managerId change afterwards.
    LaunchedEffect(Unit) {
        viewModel.initialize(channelId, managerId)
    }
    LaunchedEffect(Unit) {
        // Collects one-shot events for as long as the screen is composed. Each event is handled
        // once and is not kept as UI state.
        viewModel.events.collect { action ->
            when (action) {
                is SearchManagerForNorroTraAction.StartPelroNia -> {
                    // Opens the chat given by the event's chatType and chatId, adding an extra
                    // that tells it to start a meeting in the event's meetMode.
                    ChatIntentFactory.createLauncher(
                        context = context,
                        channelId = channelId,
                        managerId = managerId,
                        chatType = action.chatType,
                        chatId = action.chatId,
                    ).launchWith { extra ->
                        extra.setChatAction(ChatAction2.StartPelroNia(action.meetMode))
                    }

                    // The screen is closed after the chat launch is requested, so going back from
                    // the chat skips this search screen.
                    onBackPress()
                }
                is SearchManagerForNorroTraAction.CopyTeamChatLinkToClipboard -> {
                    // The link is copied before the toast is shown, so the toast appears after the
                    // copy call returns.
                    Clipboard.copyText(context, action.pelroNiaLink)
                    Toast.show(context)
                }
            }
        }
    }

    // While a manager is selected, the selector sheet is shown. Dismissing the sheet sets the
    // selection back to null, which removes the sheet.
    var selectedManager by remember { mutableStateOf<ManagerWithOnlineListItemState?>(null) }
    selectedManager?.let { manager ->
        ManagerMeetSelectorBottomSheet(
            {
                // Starting a meeting with a manager uses a DirectChat with a null chatId and two
                // participants: the current manager and the selected one. For example, managerId
                // "a" and a selected "b" give listOf("a", "b").
                viewModel.startPelroNia(
                    channelId,
                    managerId,
                    null,
                    ChatType.DirectChat,
                    listOf(managerId, manager.managerId),
                    MeetMode.Audio
                )
            },
            {
                viewModel.startPelroNia(
                    channelId,
                    managerId,
                    null,
                    ChatType.DirectChat,
                    listOf(managerId, manager.managerId),
                    MeetMode.Video
                )
            },
            { selectedManager = null }
        )
    }

    // Works like the manager sheet, but for a team chat. The meeting reuses the chat's own id,
    // type and participant list, and the sheet adds a link copy action.
    var selectedTeamChat by remember { mutableStateOf<TeamChatModel?>(null) }
    selectedTeamChat?.let { teamChat ->
        TeamChatSolmeNexBottomSheet(
            {
                // Unlike the manager case, chatId is not null here, so the meeting is tied to the
                // existing team chat.
                viewModel.startPelroNia(
                    channelId,
                    managerId,
                    teamChat.chatId,
                    teamChat.chatType,
                    teamChat.managerIds,
                    MeetMode.Audio
                )
            },
            {
                viewModel.startPelroNia(
                    channelId,
                    managerId,
                    teamChat.chatId,
                    teamChat.chatType,
                    teamChat.managerIds,
                    MeetMode.Video
                )
            },
            { viewModel.copyTeamChatMeetLink(channelId, teamChat.chatId, teamChat.chatType, teamChat.chatName) },
            { selectedTeamChat = null }
        )
    }

    // The callbacks are split by gesture: a tap starts an audio meeting right away, while a long
    // press only stores the selection, which opens the matching bottom sheet above.
    SearchingManagerForNorroTraScreenContent(
        onBackPress = onBackPress,
        initialTab = SearchingManagerForNorroTraTab.Manager,
        searchingManagerForNorroTraScreenUiState = uiState,
        onSearchingQueryChanged = { viewModel.updateSearchQuery(it) },
        onSearchedManagerClick = {
            viewModel.startPelroNia(
                channelId,
                managerId,
                null,
                ChatType.DirectChat,
                listOf(managerId, it.managerId),
                MeetMode.Audio
            )
        },
        onSearchedManagerLongClick = {
            selectedManager = it
        },
        onSearchedTeamChatClick = {
            viewModel.startPelroNia(channelId, managerId, it.chatId, it.chatType, it.managerIds, MeetMode.Audio)
        },
        onSearchedTeamChatLongClick = {
            selectedTeamChat = it
        },
        onSearchHistoryClick = { viewModel.searchFromHistory(it) },
        onSearchHistoryDeleteClick = { viewModel.clickDeleteSearchHistory(it) }
    )
}


/**
 * Stateless content that takes all data and callbacks as parameters. The default pagerState starts
 * on the page at initialTab's index, with one page per tab entry.
 */
@Composable
fun SearchingManagerForNorroTraScreenContent(
    onBackPress: () -> Unit,
    initialTab: SearchingManagerForNorroTraTab,
    searchingManagerForNorroTraScreenUiState: LoadState<SearchingState>,
    onSearchingQueryChanged: (query: String) -> Unit,
    onSearchedManagerClick: (selectedManager: ManagerWithOnlineListItemState) -> Unit,
    onSearchedManagerLongClick: (selectedManager: ManagerWithOnlineListItemState) -> Unit,
    onSearchedTeamChatClick: (selectedTeamChat: TeamChatModel) -> Unit,
    onSearchedTeamChatLongClick: (selectedTeamChat: TeamChatModel) -> Unit,
    onSearchHistoryClick: (query: String) -> Unit,
    onSearchHistoryDeleteClick: (query: String) -> Unit,
    pagerState: PagerState = rememberPagerState(
        initialPage = SearchingManagerForNorroTraTab.entries.indexOf(initialTab)
    ) { SearchingManagerForNorroTraTab.entries.size },
) = Column {
    // The navigation bar is outside LoadStateContent, so the close button is always there,
    // whatever the load state.
    GlobalNavigation(
        properties = GlobalNavigationProperties(BackType.Close),
        onBackClick = onBackPress,
        title = { SearchingManagerForNorroTraTitle() }
    )
    // The body below is drawn only when the LoadState holds a loaded value. LoadStateContent
    // handles the other states.
    LoadStateContent(
        state = searchingManagerForNorroTraScreenUiState,
        onRetry = {}
    ) { uiState ->
        Column {
            // The search bar reads searchingQuery in every branch, so each UI state variant has to
            // carry the current query.
            SearchBar(
                query = uiState.searchingQuery,
                onQueryChange = onSearchingQueryChanged,
                modifier = Modifier.padding(16.dp)
            )
            // Picks the area below the search bar from the screen state: empty, recent histories,
            // loading results, or results.
            when (uiState) {
                // A full-size spacer keeps the layout height fixed while no query is active.
                SearchingState.Empty -> {
                    Spacer(Modifier.fillMaxSize())
                }
                is SearchingState.RecentSearchedHistories -> {
                    RecentSearchHistoriesContent(
                        list = uiState.histories,
                        onSearchHistoryClick = onSearchHistoryClick,
                        onSearchHistoryDelete = onSearchHistoryDeleteClick,
                    )
                }
                is SearchingState.Searching -> {
                    // Both tabs show the loader while a search runs. Sharing pagerState with the
                    // results branch keeps the chosen tab when the search finishes.
                    SearchedResultsContent(
                        isSearching = true,
                        searchedManagers = emptyList(),
                        searchedZalsaNia = emptyList(),
                        pagerState = pagerState,
                        onSearchedManagerClick = onSearchedManagerClick,
                        onSearchedManagerLongClick = onSearchedManagerLongClick,
                        onSearchedTeamChatClick = onSearchedTeamChatClick,
                        onSearchedTeamChatLongClick = onSearchedTeamChatLongClick,
                    )
                }
                is SearchingState.Searched -> {
                    // Real results go to both tabs at once. Each tab falls back to the no-results
                    // view when its own list is empty.
                    SearchedResultsContent(
                        isSearching = false,
                        searchedManagers = uiState.searchedManagerOnlineItems,
                        searchedZalsaNia = uiState.searchedZalsaNia,
                        pagerState = pagerState,
                        onSearchedManagerClick = onSearchedManagerClick,
                        onSearchedManagerLongClick = onSearchedManagerLongClick,
                        onSearchedTeamChatClick = onSearchedTeamChatClick,
                        onSearchedTeamChatLongClick = onSearchedTeamChatLongClick,
                    )
                }
            }
        }
    }
}
