/*
 * Builds the nested "user" navigation graph, whose four tab destinations are chat, call, contact
 * and me, each wrapped in MainScreenSpace with the same bottom tab, menu and refresh callbacks and
 * badge state from the caller. Each destination turns one of its view model's flows into Compose
 * state and passes it through SkeletonVisibility.from as the loading flag. Each also supplies its
 * own top-action buttons and body screen. List, scroll and pager states, and the menu view model,
 * come in from the caller, so the caller holds them rather than the destinations. The two private
 * composables draw the chat tab's top-action buttons.
 */
package app.chat.state2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import com.dordavel.channel.desk.android.feature.main2.MainScreenSpace
import com.dordavel.channel.desk.android.feature.main2.SkeletonVisibility
import com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatIntentBuilder
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.extensions.idleValueOrNull
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusIcon
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.model.OperatorStatus
import app.chat.lounge.UserChatsLoungeScreen
import app.chat.lounge.UserChatsLoungeViewModel
import app.main2.usercontact.UserContactViewModel
import app.main2.usercontact.UserSpaceContactScreen
import app.usercall.UserCallViewModel
import app.usercall.HistoryState
import app.usercall.UserCallScreen
import app.icons.AlertOff
import app.icons.AlertOn
import app.icons.More
import menu.MenuScreenViewModel
import menu.MenuScreen as MenuScreenWithViewModel
import operatorstatus.OperatorStatusSettingsLauncher
import app.usecase2.ManagerBadgeBundle
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import kotlinx.coroutines.launch

/**
 * Draws a 40dp circular touch target with a centred 24dp status icon, plus a corner dot for one
 * active sub-state. When isUnassigned is true, both the icon and the dot are hidden whatever the
 * status says.
 */
@Composable
private fun OperatorStatusIconButton(
    isUnassigned: Boolean,
    status: OperatorStatus?,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)

    ) {
        // The checks run in order, so the first that matches wins: a status that passed both
        // isActiveState and isAwayState would show Active. A status matching none of the three
        // shows no indicator.
        OperatorStatusIcon(
            state = if (isUnassigned || status == null) {
                OperatorStatusState.Unknown
            } else {
                when {
                    status.isActiveState -> OperatorStatusState.Presence.Active
                    status.isAwayState -> OperatorStatusState.Presence.Away
                    status.isOffState -> OperatorStatusState.Presence.Off
                    else -> OperatorStatusState.Unknown
                }
            },
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
        )

        // Small dot in the corner while the operator is active with a post call
        if (!isUnassigned && status != null && status.isActiveStateWithPostCall) {
            // Declared after the icon, so it draws on top of it, pinned to the top-end corner and
            // inset by the padding. It follows the same unassigned rule as the indicator above.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp, end = 4.dp)
                    .size(6.dp)
                    .background(BezierTheme.colors.postCallIndicator, CircleShape)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Both the vector and its tint come from the same flag, so the on and off looks always change
 * together. The clip comes before clickable so the ripple stays circular. The padding comes after
 * clickable, so the touch area is 24 + 2 × 8 = 40dp, the same as the operator button.
 */
@Composable
private fun UnassignedAlertIconButton(
    isUnassigned: Boolean,
    onClick: () -> Unit
) {
    Icon(
        painter = rememberVectorPainter(
            if (isUnassigned) {
                ThemeDefaults.AlertOn.imageVector
            } else {
                ThemeDefaults.AlertOff.imageVector
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(8.dp)
            .size(24.dp),
        tint = if (isUnassigned) {
            BezierTheme.colors.alertOn
        } else {
            BezierTheme.colors.alertOff
        }
    )
}

/**
 * Takes most inputs as State objects rather than plain values. For example, tabState.value is read
 * inside each tabControl lambda, so the read happens where that lambda runs rather than when the
 * graph is built.
 */
fun NavGraphBuilder.userSpaceGraph(
    onClickMenu: () -> Unit,
    onRefreshBlocked: () -> Unit,
    channelState: State<LoadState<ChannelState>>,
    managerBadgeState: State<ManagerBadgeBundle>,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    userScheduledMessageCount: State<Int>,
    tabState: State<MainUserBottomTabState>,
    onTabClick: (MainUserBottomTabType) -> Unit,
    topControl: @Composable () -> Unit,
    rootNavController: NavHostController,
    navController: NavHostController,
    userContactPagerState: PagerState,
    userChatsLazyListState: LazyListState,
    userContactLazyListState: LazyListState,
    deviceContactLazyListState: LazyListState,
    meScrollState: ScrollState,
    menuScreenViewModel: MenuScreenViewModel,
) {
    // Navigating to the "user" route opens the "user/chat" destination first.
    navigation(
        startDestination = "user/chat",
        route = "user",
    ) {
        // fromTab is an optional query argument that defaults to false, so a plain "user/chat"
        // route also matches this destination. backStackEntry is not read here.
        composable(
            route = "user/chat?fromTab={fromTab}",
            arguments = listOf(
                navArgument("fromTab") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val userChatsLoungeViewModel = hiltViewModel<UserChatsLoungeViewModel>()
            // The lounge loading state decides whether MainScreenSpace shows its skeleton.
            val isUserChatsLoading = userChatsLoungeViewModel
                .loadingState
                .collectAsState()

            // Later split into the manager and operator status that drive both top-action buttons.
            val managerState = userChatsLoungeViewModel.managerStatusState.collectAsState()

            // The topAction lambda casts LocalContext to ComponentActivity, so this screen must be
            // hosted by a ComponentActivity, or the cast throws ClassCastException.
            MainScreenSpace(
                channelState = channelState,
                managerBadgeState = managerBadgeState,
                isUserChatsLoading = SkeletonVisibility.of(isUserChatsLoading.value),
                onClickMenu = onClickMenu,
                onRefreshBlocked = onRefreshBlocked,
                topControl = topControl,
                tabControl = {
                    MainUserBottomTab(
                        state = tabState.value,
                        onTabClick = onTabClick
                    )
                },
                modifier = Modifier.fillMaxSize(),
                topAction = {
                    val context = LocalContext.current
                    val activity = context as ComponentActivity
                    val coroutineScope = rememberCoroutineScope()
                    val (manager, operatorStatus) = managerState.value ?: return@MainScreenSpace

                    UnassignedAlertIconButton(
                        isUnassigned = manager.receiveUnassignedAlert == true,
                        onClick = {
                            coroutineScope.launch {
                                // The channel and manager ids are fetched when the button is
                                // clicked, not taken from managerState. The work runs in a scope
                                // tied to this composition, so it is cancelled if the destination
                                // leaves before the call returns.
                                val (channelId, managerId) = userChatsLoungeViewModel.fetchDataState()
                                // Opens the unassigned-alert settings with the activity as
                                // context.
                                ManagerNotificationUserChatIntentBuilder(activity)
                                    .setChannelId(channelId)
                                    .setManagerId(managerId)
                                    .start()
                            }
                        },
                    )
                    OperatorStatusIconButton(
                        isUnassigned = !manager.operator,
                        status = operatorStatus,
                        onClick = {
                            coroutineScope.launch {
                                // Same click pattern as the alert button: fetch the current ids,
                                // then start the operator status settings for that manager.
                                val (channelId, managerId) = userChatsLoungeViewModel.fetchDataState()
                                OperatorStatusSettingsLauncher
                                    .prepare(context, channelId, managerId)
                                    .start(managerId)
                            }
                        },
                    )
                },
            ) {
                // Gets rootNavController rather than the inner navController, so destinations it
                // opens are pushed onto the outer graph.
                UserChatsLoungeScreen(
                    lazyListState = userChatsLazyListState,
                    modifier = Modifier.fillMaxSize(),
                    rootNavController = rootNavController,
                    tutorialProgress = tutorialProgress,
                    shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
                    scheduledMessageCount = userScheduledMessageCount,
                    viewModel = userChatsLoungeViewModel,
                )
            }
        }

        // Call history destination, with the same optional fromTab argument as chat.
        composable(
            route = "user/call?fromTab={fromTab}",
            arguments = listOf(
                navArgument("fromTab") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val userCallViewModel = hiltViewModel<UserCallViewModel>()
            val callHistoryTab = userCallViewModel.historyLoadState.collectAsState()
            // True only when the history load state is idle, its value is HistoryState.History,
            // and that history has entries to delete. Loading, other subtypes or a null value
            // give null, and "== true" turns that into false, which hides the top action.
            val isDeleteHistoryBottomSheetShowing =
                callHistoryTab.value.idleValueOrNull<HistoryState>()
                    .let { it as? HistoryState.History }
                    ?.hasHistories == true

            // Call availability, not the history load, drives the skeleton here.
            val isUserCallLoading = userCallViewModel
                .callAvailability
                .collectAsState()

            MainScreenSpace(
                channelState = channelState,
                managerBadgeState = managerBadgeState,
                isUserChatsLoading = SkeletonVisibility.of(isUserCallLoading.value),
                onClickMenu = onClickMenu,
                onRefreshBlocked = onRefreshBlocked,
                topControl = topControl,
                tabControl = {
                    MainUserBottomTab(
                        state = tabState.value,
                        onTabClick = onTabClick
                    )
                },
                modifier = Modifier.fillMaxSize(),
                topAction = {
                    if (isDeleteHistoryBottomSheetShowing) {
                        // Keyed on the view model, so the same lambda instance is kept across
                        // recompositions and remade only if the view model changes. It exists only
                        // while there are histories to delete.
                        val enableCallAvailability = remember(userCallViewModel) {
                            { userCallViewModel.enableCallAvailability() }
                        }
                        // Uses the same 24dp icon with 8dp padding, giving a 40dp touch target, as
                        // the chat tab's alert button.
                        Icon(
                            imageVector = ThemeDefaults.More.imageVector,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(onClick = enableCallAvailability)
                                .padding(8.dp)
                                .size(24.dp),
                            tint = BezierTheme.colors.iconDefault,
                        )
                    }
                },
            ) {
                UserCallScreen(
                    tutorialProgress = tutorialProgress,
                    shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
                    userCallViewModel = userCallViewModel,
                )
            }
        }

        // Contact destination: the view model's skeleton flag feeds SkeletonVisibility.
        composable(
            route = "user/contact?fromTab={fromTab}",
            arguments = listOf(
                navArgument("fromTab") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val userContactViewModel = hiltViewModel<UserContactViewModel>()
            // Collected only to drive the skeleton; the screen below does not get the view model.
            val isUserContactLoading = userContactViewModel
                .skeletonVisibleStateFlow
                .collectAsState()

            MainScreenSpace(
                channelState = channelState,
                managerBadgeState = managerBadgeState,
                isUserChatsLoading = SkeletonVisibility.of(isUserContactLoading.value),
                onClickMenu = onClickMenu,
                onRefreshBlocked = onRefreshBlocked,
                topControl = topControl,
                tabControl = {
                    MainUserBottomTab(
                        state = tabState.value,
                        onTabClick = onTabClick
                    )
                },
                modifier = Modifier.fillMaxSize(),
                topAction = {
                    val unsubscribeAll = remember(userContactViewModel) {
                        { userContactViewModel.showSkeleton() }
                    }
                    Icon(
                        imageVector = ThemeDefaults.More.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(onClick = unsubscribeAll)
                            .padding(8.dp)
                            .size(24.dp),
                        tint = BezierTheme.colors.iconDefault,
                    )
                },
            ) {
                // Receives the caller's pager and list states, so tab and list positions are kept
                // outside this destination.
                UserSpaceContactScreen(
                    tutorialProgress = tutorialProgress,
                    shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
                    userContactLazyListState = userContactLazyListState,
                    deviceContactLazyListState = deviceContactLazyListState,
                    pagerState = userContactPagerState,
                )
            }
        }

        // The me tab uses the menu view model passed into the graph instead of getting one from
        // Hilt, so it works on the caller's instance.
        composable(
            route = "user/me?fromTab={fromTab}",
            arguments = listOf(
                navArgument("fromTab") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val isUserChatsLoading = menuScreenViewModel.getLoadingFlag().collectAsState()

            // Remembered once, so MainScreenSpace always sees an idle Active channel here,
            // whatever the real channelState holds. This tab also passes an empty topControl and
            // no topAction.
            val dummyChannelState = remember {
                mutableStateOf(
                    IdleState(
                        ChannelState.Active
                    )
                )
            }

            MainScreenSpace(
                channelState = dummyChannelState,
                managerBadgeState = managerBadgeState,
                tabControl = {
                    MainUserBottomTab(
                        state = tabState.value,
                        onTabClick = onTabClick
                    )
                },
                topControl = {},
                isUserChatsLoading = SkeletonVisibility.of(isUserChatsLoading.value),
                onClickMenu = onClickMenu,
                onRefreshBlocked = onRefreshBlocked,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Keyed on navController, so the callback is rebuilt only if the controller
                // changes. It navigates within the inner graph, and fromTab falls back to false.
                val toUserChats = remember(navController) {
                    fun() {
                        navController.navigate("user/chat")
                    }
                }

                // Reuses the caller's scroll state, so the menu's scroll position is kept outside
                // this destination.
                MenuScreenWithViewModel(
                    menuScreenViewModel = menuScreenViewModel,
                    scrollState = meScrollState,
                    onMoveToUserChatInbox = toUserChats,
                )
            }
        }
    }

}
