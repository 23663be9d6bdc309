/*
 * Renders the user chat list: a navigation bar with call filter, sort and search actions sits
 * above either one opened list or a tabbed pager of lists split by chat state, all inside a modal
 * bottom sheet for picking the sort order. UserChatListScreen owns the pager and sheet state and
 * reads the sort order and call filter flag from the view model. The sort order passes down into
 * every list, and each list scrolls back to its top when it changes. UserChatListContent picks one
 * of the view model's chat flows by state, asks for more items at the end of the list, and shows
 * rows or an empty placeholder. Showing and hiding the sheet and opening search all run in the
 * screen's coroutine scope.
 */
package app.userchat.list

import androidx.activity.compose.BackHandler
import app.icons.getSearch
import app.icons.Sort
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.icons.Call
import app.icons.Check
import app.bezier.component.ListItemContainer
import app.bezier.component.Tab as PagerTabRow
import app.bezier.component.addListItemPadding as listItemPadding
import app.component.LoadingBox as LoadStateContent
import app.reader.isLastPage as isScrolledToEnd
import app.button.GlobalNavigation
import app.button.GlobalNavigationActionBuilder as NavigationActionBuilder
import app.extensions.findActivity
import app.extensions.isOneOf
import com.dordavel.channel.desk.android.R
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserChatListScreen(
    rootNavController: NavController,
    userChatListState: UserChatListState,
    modifier: Modifier = Modifier,
    viewModel: UserChatListViewModel = hiltViewModel(),
) {
    // Passed to search and to row clicks, and both do nothing when it is null.
    val activity = LocalContext.current.findActivity()
    val scope = rememberCoroutineScope()
    // Recomputed only when the query changes. Any of the three Alf queries gets the Alf tabs, and
    // every other query gets the Common tabs.
    val tabType = remember(userChatListState.userChatQuery) {
        if (userChatListState.userChatQuery.isOneOf(UserChatFilterType.Alf, UserChatFilterType.AlfV1, UserChatFilterType.AlfV2)) {
            UserChatTabType.Alf
        } else {
            UserChatTabType.Common
        }
    }
    // The page count comes from the tab titles, so the page-to-state mappings in
    // UserChatListTabScreen must cover that many pages.
    val pagerState = rememberPagerState { tabType.tabTitles.size }
    // Holds the sort order string, which the sheet below sets to "desc" or "asc".
    val sortOrderState by viewModel.sortOrder.collectAsState()
    // skipHalfExpanded means the sheet is either hidden or fully expanded, never half open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Read by the call filter action, through its tint.
    val openedCallChatFilterEnabled by viewModel.openedCall.collectAsState()

    // Back closes the sort order sheet while it is shown
    BackHandler(enabled = sheetState.isVisible) {
        // hide() suspends while the sheet animates, so it is launched in the screen scope rather
        // than called directly.
        scope.launch { HideBottomSheetCoroutine(sheetState).run() }
    }

    // Picking an order first stores it in the view model and then hides the sheet. The new value
    // reaches each list as sortOrderState, which scrolls that list to the top.
    ModalBottomSheetLayout(
        sheetContent = {
            UserChatListBottomSheetContent(
                sortOrder = sortOrderState,
                onDescClick = {
                    viewModel.setSortOrder("desc")
                    scope.launch { HideBottomSheetCoroutine(sheetState).run() }
                },
                onAscClick = {
                    viewModel.setSortOrder("asc")
                    scope.launch { HideBottomSheetCoroutine(sheetState).run() }
                },
            )
        },
        modifier = modifier.background(BezierTheme.colors.background),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = BezierTheme.colors.background,
    ) {
        Column(Modifier) {
            // Only whether this is Opened matters below: on page 0, with the Me query, the call
            // filter action is shown. In single-list mode the pager is never displayed, so the
            // page stays at its initial 0.
            val userChatState = when (pagerState.currentPage) {
                0 -> UserChatState.Opened
                1 -> UserChatState.Snoozed
                else -> UserChatState.Closed
            }
            val actionBuilder = resolveUserChatListNavigationActionBuilder(
                userChatQuery = userChatListState.userChatQuery,
                userChatState = userChatState,
                openedCallChatFilterEnabled = openedCallChatFilterEnabled,
                onOpenedCallChatFilterClick = { viewModel.toggleOpenedCall() },
                onSortOrderActionClick = { scope.launch { ShowSortSheetCoroutine(sheetState).run() } },
                onSearchActionClick = { scope.launch { SearchOpenCoroutine(activity, viewModel).run() } },
            )
            // Back pops the root navigation stack, not a stack local to this screen.
            GlobalNavigation(
                onBackClick = { rootNavController.popBackStack() },
                title = { NavigationContent(userChatListState).renderGlobalNavigation(this) },
                actions = actionBuilder,
            )
            // A single-list query always shows the opened chats, with no tabs.
            if (userChatListState.userChatQuery.isTracked) {
                UserChatListContent(
                    userChatState = UserChatState.Opened,
                    viewModel = viewModel,
                    sortOrderState = sortOrderState,
                    modifier = Modifier.fillMaxSize().background(BezierTheme.colors.background),
                )
            } else {
                // The tab row and the pager share pagerState, and so does the action bar above,
                // which reads currentPage.
                UserChatListTabScreen(viewModel, pagerState, tabType, sortOrderState)
            }
        }
    }
}

/**
 * Returns a builder lambda that captures the current flag and callbacks. It is rebuilt on each
 * recomposition, so the call icon's tint follows the flag. Actions are added in this order: call
 * filter (when shown), then sort, then search.
 */
private fun resolveUserChatListNavigationActionBuilder(
    userChatQuery: UserChatFilterType,
    userChatState: UserChatState,
    openedCallChatFilterEnabled: Boolean,
    onOpenedCallChatFilterClick: () -> Unit,
    onSortOrderActionClick: () -> Unit,
    onSearchActionClick: () -> Unit,
): NavigationActionBuilder.() -> Unit = {
    // The call chat filter is only offered on the user's own opened chats
    if (userChatQuery == UserChatFilterType.Me && userChatState == UserChatState.Opened) {
        // The tint is computed inside the lambda, so the theme colors resolve in composition.
        button(
            BezierIcons.Call.imageVector,
            tintColor = { ChatColorProvider(openedCallChatFilterEnabled).getContentColor() },
            onClick = onOpenedCallChatFilterClick,
        )
    }
    button(BezierIcons.Sort.imageVector, onClick = onSortOrderActionClick)
    button(BezierIcons.getSearch().imageVector, onClick = onSearchActionClick)
}

/**
 * beyondViewportPageCount equals the tab count, so every page stays composed. Each list therefore
 * keeps its scroll state and its load-more effect while the user switches tabs.
 */
@Composable
private fun UserChatListTabScreen(
    viewModel: UserChatListViewModel,
    pagerState: PagerState,
    tabType: UserChatTabType,
    sortOrderState: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        val tabTitles = tabType.tabTitles.map { it.asString() }
        PagerTabRow(tabTitles, pagerState)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().background(BezierTheme.colors.background),
            beyondViewportPageCount = tabType.tabTitles.size,
        ) { page ->
            val userChatState = when (tabType) {
                // For Common tabs, 0 is Opened, 1 Snoozed, 2 Missed, and any higher page is
                // Closed, so page 3 maps to Closed.
                UserChatTabType.Common -> when (page) {
                    0 -> UserChatState.Opened
                    1 -> UserChatState.Snoozed
                    2 -> UserChatState.Missed
                    else -> UserChatState.Closed
                }
                // For Alf tabs, page 0 is Opened and every other page is Snoozed.
                UserChatTabType.Alf -> if (page == 0) UserChatState.Opened else UserChatState.Snoozed
            }
            UserChatListContent(userChatState, viewModel, sortOrderState)
        }
    }
}

/**
 * Shows one state's chats: it picks the view model flow, loads more at the end of the list, and
 * keeps the list pinned to its top when new chats arrive at the head.
 */
@Composable
fun UserChatListContent(
    userChatState: UserChatState,
    viewModel: UserChatListViewModel,
    sortOrderState: String,
    modifier: Modifier = Modifier,
) {
    // One scroll state per list instance. It is shared by the sort reset, the end-of-list check
    // and the head-change effect below.
    val listState = rememberLazyListState()
    // Jump back to the top whenever the sort order changes
    LaunchedEffect(sortOrderState) {
        listState.scrollToItem(0)
    }
    val activity = LocalContext.current.findActivity()
    val scope = rememberCoroutineScope()
    val userChats by when (userChatState) {
        // Initial and Queued have no flow of their own and show the opened chats.
        UserChatState.Initial, UserChatState.Opened, UserChatState.Queued -> viewModel.openedUserChats
        UserChatState.Snoozed -> viewModel.secondaryChatsState
        UserChatState.Missed -> viewModel.missedUserChats
        UserChatState.Closed -> viewModel.tertiaryChatsState
    }.collectAsState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val isScrolledToEnd by remember(listState) { derivedStateOf { listState.isScrolledToEnd() } }
    // Keyed on the boolean, so loadMore runs once each time the end is reached. It does not run
    // again while the list stays at the end.
    LaunchedEffect(isScrolledToEnd) {
        if (isScrolledToEnd) {
            viewModel.setUserChatState(userChatState)
        }
    }
    // The refresh callback and the item list both go to LoadStateContent, which calls the content
    // lambda with the loaded items.
    LoadStateContent(userChats, modifier.fillMaxSize().navigationBarsPadding(), { viewModel.fetchChats() }) { items ->
        var firstVisibleItemIndex by remember { mutableStateOf(listState.firstVisibleItemIndex) }
        // Runs whenever the first item changes. If the last recorded position was the top, the
        // list scrolls to 0 so the new head chat is visible; otherwise the position is kept. The
        // current index is then recorded for the next change. For example, a user at index 5 is
        // not moved, and 5 is stored.
        LaunchedEffect(items.firstOrNull()) {
            if (firstVisibleItemIndex == 0) {
                listState.scrollToItem(0)
            }
            firstVisibleItemIndex = listState.firstVisibleItemIndex
        }
        if (items.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                state = listState,
            ) {
                // Rows are keyed by chatId so they keep their state when chats reorder. The
                // content type is always null.
                items(
                    items.size,
                    ItemKeyMapper({ item -> item.chatId }, items),
                    ItemContentTypeMapper(NoContentTypeMapper.instance, items),
                ) { index ->
                    ListItemRenderer(items, activity, scope, viewModel).renderItem(index)
                }
            }
        } else {
            // The empty placeholder depends on the state, so each tab shows its own message.
            EmptyUserChatList(userChatState, Modifier.fillMaxSize().navigationBarsPadding())
        }
    }
}

/**
 * Two rows, newest-first and oldest-first. The check mark follows a string compare with the same
 * "desc" and "asc" literals passed to setSortOrder, so those values must stay in step.
 */
@Composable
private fun UserChatListBottomSheetContent(
    sortOrder: String,
    onDescClick: () -> Unit,
    onAscClick: () -> Unit,
) {
    Spacer(Modifier.size(16.dp))
    ListItemContainer(
        modifier = Modifier.clickable { onDescClick() }.listItemPadding(),
        center = { Text(stringResource(R.string.sort_order_desc)) },
        trailing = {
            if (sortOrder == "desc") {
                Icon(BezierIcons.Check.imageVector, null, Modifier.size(24.dp), BezierTheme.colors.iconNormal)
            }
        },
    )
    ListItemContainer(
        modifier = Modifier.clickable { onAscClick() }.listItemPadding(),
        center = { Text(stringResource(R.string.sort_order_asc)) },
        trailing = {
            if (sortOrder == "asc") {
                Icon(BezierIcons.Check.imageVector, null, Modifier.size(24.dp), BezierTheme.colors.iconNormal)
            }
        },
    )
    // Adds navigation bar padding so the last row clears the system bar.
    Spacer(Modifier.navigationBarsPadding().size(16.dp))
}
