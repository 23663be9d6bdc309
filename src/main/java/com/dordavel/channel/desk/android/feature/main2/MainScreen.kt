/*
 * The main screen: a navigation host whose start is the space the view model last stored ("team"
 * or "user"). The user space is its graph of chat, call, contact and me tabs; the team space shows
 * team chats, team contacts and the menu under the team bottom tabs; a user chat list opened from
 * the user chats lounge is a destination of its own. The top control switches spaces, and the
 * chosen space and tabs are stored through the view model.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import app.chat.state2.MainUserBottomTabState
import app.chat.state2.MainUserBottomTabType
import app.chat.state2.userSpaceGraph
import app.galreren.GalreRenScreen
import app.teamchat.components.MainTeamBottomTab
import app.teamchat.components.MainTeamBottomTabState
import app.teamchat.components.MainTeamTab
import app.usecase2.ManagerBadgeBundle
import app.zalsania.ZalsaNiaScreen
import app.zalsania.ZalsaNiaViewModel
import com.dordavel.channel.desk.android.model.loading.LoadState
import feature.main2.ui.MainTab
import feature.main2.ui.MainTopControl
import feature.main2.ui.MainTopControlState
import io.channel.desk.android.domain.enumerate.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.MenuScreen
import menu.MenuScreenViewModel

/**
 * Fallbacks with zero counts, the chat tab selected and a null last field, used while a tab-state
 * stream has no value yet.
 */
private val emptyTeamTabState =
    MainTeamBottomTabState(MainTeamTab.Chat, 0, 0, 0, 0, 0, 0, null)
private val emptyUserTabState =
    MainUserBottomTabState(MainUserBottomTabType.Chat, 0, 0, 0, 0, 0, 0, null)
/**
 * Fallback badge used while managerBadgeState holds null, so readers below never see null.
 */
private val emptyManagerBadge = ManagerBadgeBundle(null, 0, 0)

/**
 * snippetState is the one controller for every destination here. intStateB feeds both the team
 * count in the top control and the team scheduled count, intStateC the user scheduled count, and
 * floatState and booleanState reach the screens of both spaces.
 */
@Composable
fun MainScreen(
    snippetState: NavHostController,
    tabSnippetState: NavHostController,
    mainTopControlState: MainTopControlState,
    teamChannelListState: LazyListState,
    hubChannelListState: LazyListState,
    userChannelListState: LazyListState,
    memberListState: LazyListState,
    searchResultListState: LazyListState,
    scrollState: ScrollState,
    scope: CoroutineScope,
    teamTabState: State<MainTeamBottomTabState?>,
    userTabState: State<MainUserBottomTabState?>,
    managerBadgeState: State<ManagerBadgeBundle?>,
    channelState: State<LoadState<ChannelState>>,
    floatState: State<Float>,
    booleanState: State<Boolean>,
    intStateB: State<Int?>,
    intStateC: State<Int?>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MainViewModel,
    memberListItems: MenuScreenViewModel,
) {
    // Seeded once from the states, or the fallbacks, at first composition. remember has no keys,
    // so later emissions of the states never reset them. They keep only which tab is selected;
    // badge counts are read live from the states.
    var userTab by remember { mutableStateOf(userTabState.value ?: emptyUserTabState) }
    var teamTab by remember { mutableStateOf(teamTabState.value ?: emptyTeamTabState) }
    // The badges follow the tab states; the selected tab is the user tab shown, else the one chosen here.
    val currentEntry by snippetState.currentBackStackEntryAsState()
    // For a route such as "user/chat?x=1", substringBefore gives "user/chat", which matches the
    // entry whose lowercased name is "chat". On "team" or a userChatList route nothing matches,
    // and the tab chosen here stays selected. The derived state reads currentEntry, userTabState
    // and userTab, so a change to any of them recomputes it.
    val userTabs = remember { derivedStateOf {
        val shown = MainUserBottomTabType.entries.find { currentEntry?.destination?.route?.substringBefore('?') == "user/" + it.name.lowercase() }
        (userTabState.value ?: userTab).copy(selected = shown ?: userTab.selected)
    } }
    val badge = remember { derivedStateOf { managerBadgeState.value ?: emptyManagerBadge } }
    val scheduledCount = remember { derivedStateOf { intStateC.value ?: 0 } }
    val teamScheduledCount = remember { derivedStateOf { intStateB.value ?: 0 } }
    // The user contact pager always has two pages.
    val userContactPagerState = rememberPagerState { 2 }

    // The user space opens on the tab chosen last time, as the view model stored it.
    LaunchedEffect(viewModel) {
        // Only a stored user space acts here. A tab whose name already matches the selected one is
        // skipped, so a repeated emission pushes no duplicate entry. Otherwise the tab's name must
        // be a MainUserBottomTabType entry name for valueOf, and navigation goes by the tab's
        // value.
        viewModel.lastVisitedSpaceAndTab.collect { (space, tab) ->
            if (space == "user" && tab.name != userTab.selected.name) {
                userTab = userTab.copy(selected = MainUserBottomTabType.valueOf(tab.name))
                snippetState.navigate("user/" + tab.value)
            }
        }
    }

    // The top control switches between the two spaces, each the root of its own back stack.
    val topControl: @Composable () -> Unit = {
        MainTopControl(
            state = mainTopControlState,
            teamCount = intStateB.value ?: 0,
            userCount = badge.value.otherUnread,
            onTabChange = { tab ->
                scope.launch { mainTopControlState.animateToTab(tab) }
                val route = if (tab == MainTab.Team) "team" else "user"
                viewModel.setStartDestination(route)
                snippetState.navigate(route) {
                    // Popping up to the graph's id inclusively clears the whole back stack, so the
                    // new space becomes the only entry and back does not return to the other
                    // space.
                    popUpTo(snippetState.graph.id) { inclusive = true }
                }
            },
        )
    }

    NavHost(
        navController = snippetState,
        startDestination = viewModel.startDestination,
        modifier = modifier,
    ) {
        // fromTab is an optional query argument that defaults to false, as in the user space, so
        // "team" (the stored start destination and the top control's route) matches it too.
        composable(
            route = "team?fromTab={fromTab}",
            arguments = listOf(navArgument("fromTab") { type = NavType.BoolType; defaultValue = false }),
        ) {
            // hiltViewModel here is scoped to the team back stack entry. It is created even while
            // the Contact or Me tab shows, and it lives as long as that entry stays on the stack.
            val zalsaNiaViewModel = hiltViewModel<ZalsaNiaViewModel>()
            // isUserChatsLoading is null, so the team space never shows the skeleton. The tab bar
            // combines the live badge counts with the tab selected locally.
            MainScreenSpace(
                channelState = channelState,
                managerBadgeState = badge,
                isUserChatsLoading = null,
                onClickMenu = onRefresh,
                onRefreshBlocked = { viewModel.restartAllFlows() },
                topControl = topControl,
                tabControl = {
                    MainTeamBottomTab(state = (teamTabState.value ?: teamTab).copy(selected = teamTab.selected)) { tab ->
                        // The team space has no call tab screen; the call tab keeps the current one.
                        if (tab != MainTeamTab.Call) {
                            // The choice is kept locally for this composition and saved through
                            // the view model, which is what lastVisitedSpaceAndTab later reports.
                            teamTab = teamTab.copy(selected = tab)
                            viewModel.saveLastVisitedTab(tab)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                // Contact and Me have screens of their own; Chat and any other tab show the team
                // chat list.
                when (teamTab.selected) {
                    MainTeamTab.Contact -> GalreRenScreen(
                        lazyListState = hubChannelListState,
                        modifier = Modifier.fillMaxSize(),
                        tutorialProgress = floatState,
                        shouldUpgradeEntPlanState = booleanState,
                    )
                    // Unlike onTabChange, moving to the user chat inbox pushes "user" without
                    // popping and without setStartDestination. The team entry stays beneath it,
                    // and the stored space is not changed.
                    MainTeamTab.Me -> MenuScreen(
                        menuScreenViewModel = memberListItems,
                        scrollState = scrollState,
                        onMoveToUserChatInbox = {
                            scope.launch { mainTopControlState.animateToTab(MainTab.User) }
                            snippetState.navigate("user")
                        },
                    )
                    else -> ZalsaNiaScreen(
                        viewModel = zalsaNiaViewModel,
                        modifier = Modifier.fillMaxSize(),
                        stateLoad = booleanState,
                        stateProgress = floatState,
                        stateBadge = badge,
                        stateCount = teamScheduledCount,
                        listState = teamChannelListState,
                        isEnabled = true,
                    )
                }
            }
        }
        // The same controller serves as both root and inner controller, so the user tab routes
        // share one back stack with "team" and userChatList. onTabClick navigates without popUpTo,
        // so each tab click pushes another entry.
        userSpaceGraph(
            onClickMenu = onRefresh,
            onRefreshBlocked = { viewModel.restartAllFlows() },
            channelState = channelState,
            managerBadgeState = badge,
            tutorialProgress = floatState,
            shouldUpgradeEntPlanState = booleanState,
            userScheduledMessageCount = scheduledCount,
            tabState = userTabs,
            onTabClick = { type ->
                userTab = userTab.copy(selected = type)
                viewModel.saveLastVisitedMenuTab(type)
                snippetState.navigate("user/" + type.name.lowercase())
            },
            topControl = topControl,
            rootNavController = snippetState,
            navController = snippetState,
            userContactPagerState = userContactPagerState,
            userChatsLazyListState = userChannelListState,
            userContactLazyListState = memberListState,
            deviceContactLazyListState = searchResultListState,
            meScrollState = scrollState,
            menuScreenViewModel = memberListItems,
        )
        // Every query argument is optional: the strings default to null and openedCall to false. A
        // bare "userChatList" therefore matches as well.
        composable(
            route = "userChatList?userChatListQuery={userChatListQuery}&userChatListId={userChatListId}&title={title}&openedCall={openedCall}",
            arguments = listOf(
                navArgument("userChatListQuery") { type = NavType.StringType; nullable = true },
                navArgument("userChatListId") { type = NavType.StringType; nullable = true },
                navArgument("title") { type = NavType.StringType; nullable = true },
                navArgument("openedCall") { type = NavType.BoolType; defaultValue = false },
            ),
        ) {
            // The screen object is built anew on each composition of this destination. It is
            // handed the animated content scope and the back stack entry that holds the parsed
            // arguments.
            UserChatListScreen(snippetState).Content(this, it)
        }
    }
}
