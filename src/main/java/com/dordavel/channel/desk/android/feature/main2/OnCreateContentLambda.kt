/*
 * The main activity's content under its dialog controller: the side drawer around the main screen,
 * with the navigation hosts, list and scroll states and the view model's streams the screen reads.
 * Each change of destination dismisses the dialog and scrolls every list back to the top, and each
 * opened call's user chat opens over the list of the manager's user chats. The assistant's
 * floating button and each targeted assistant chat open the assistant's sheet.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.chat.state2.MainUserBottomTabState
import app.chat.state2.MainUserBottomTabType
import app.desk.floatingbutton.VelviFenFloatingButton
import app.teamchat.components.MainTeamBottomTabState
import app.teamchat.components.MainTeamTab
import dialog.DialogController
import feature.main2.ui.MainSideDrawer
import feature.main2.ui.MainTab
import feature.main2.ui.MainTopControlState
import velvifen.dialog.VelviFenWrapperDialog

@Composable
fun OnCreateContentLambda(activity: MainActivity, dialogController: DialogController) {
    val viewModel = activity.mainViewModel
    val snippetState = rememberNavController()
    val tabSnippetState = rememberNavController()
    val mainTopControlState = remember {
        MainTopControlState(if (viewModel.startDestination == "team") MainTab.Team else MainTab.User)
    }
    val lazyListState1 = rememberLazyListState()
    val lazyListState2 = rememberLazyListState()
    val lazyListState3 = rememberLazyListState()
    val lazyListState4 = rememberLazyListState()
    val lazyListState5 = rememberLazyListState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val managerBadgeState = viewModel.managerBadgeState.collectAsState()
    val avatarUrlState = viewModel.managerAvatarUrl.collectAsState()
    val pluginAlertState = viewModel.pluginAlertCount.collectAsState()
    // The bottom tabs' badges: the chat tab's from the manager's badge, the me tab's from the
    // plug-in's counts; MainScreen keeps which tab is selected.
    val teamTabState: State<MainTeamBottomTabState?> = remember {
        derivedStateOf {
            val badge = managerBadgeState.value?.managerBadge
            val plugin = pluginAlertState.value
            MainTeamBottomTabState(MainTeamTab.Chat, badge?.teamChatUnread ?: 0, badge?.teamChatAlert ?: 0, 0, 0,
                plugin.unreadCount, plugin.count, avatarUrlState.value)
        }
    }
    val userTabState: State<MainUserBottomTabState?> = remember {
        derivedStateOf {
            val badge = managerBadgeState.value?.managerBadge
            val plugin = pluginAlertState.value
            MainUserBottomTabState(MainUserBottomTabType.Chat, badge?.userChatUnread ?: 0, badge?.userChatAlert ?: 0, 0, 0,
                plugin.unreadCount, plugin.count, avatarUrlState.value)
        }
    }
    val channelState = viewModel.channelState.collectAsState()

    LaunchedEffect(snippetState) {
        val onDestinationChanged = ScreenLaunchLambda(
            dialogController, scope,
            lazyListState1, lazyListState2, lazyListState3, lazyListState4, lazyListState5,
            scrollState,
        )
        snippetState.currentBackStackEntryFlow.collect { entry ->
            onDestinationChanged(entry.destination.route.orEmpty())
        }
    }

    // An opened call's user chat (the main screen's launch action for it) opens over the list of
    // the manager's user chats.
    LaunchedEffect(snippetState) {
        UserChatCollectionLambda(activity, snippetState)()
    }

    // Each error the view model reports (a failed load) opens the error dialog, whose retry loads
    // again; a load refused for MFA, SAML or the device's IP opens that screen instead.
    LaunchedEffect(viewModel) {
        collectErrorActions(activity, dialogController)
    }

    // A targeted assistant chat (its push) opens in the assistant's sheet, once.
    LaunchedEffect(viewModel) {
        viewModel.viewState.collect { target ->
            if (target is ChatTarget.VelviFen) {
                activity.velviFenViewModel.initialize(target.targetChatId, target.targetChatName)
                VelviFenWrapperDialog(activity).show()
                viewModel.resetState()
            }
        }
    }
    val extraActionEnabled = viewModel.mainExtraActionEnabled.collectAsState()

    MainSideDrawer(
        drawerState = drawerState,
        channelStateState = channelState,
        coroutineScope = scope,
        isChannelListOpen = false,
        onMoveToUserChatInbox = { snippetState.navigate("user") },
    ) {
        Box(Modifier.fillMaxSize()) {
            ContentComposable(
                activity,
                snippetState,
                tabSnippetState,
                mainTopControlState,
                lazyListState1,
                lazyListState2,
                lazyListState3,
                lazyListState4,
                lazyListState5,
                scrollState,
                scope,
                teamTabState,
                userTabState,
                managerBadgeState,
                channelState,
                viewModel.baseTutorialProgress.collectAsState(),
                viewModel.enterpriseServicePlanNeeded.collectAsState(),
                viewModel.badgeCount.collectAsState(),
                viewModel.scheduledMessageCount.collectAsState(),
                drawerState,
            ).Content()
            // The assistant's button, where the channel has it, opens its sheet above the bottom tabs.
            if (extraActionEnabled.value) {
                VelviFenFloatingButton(Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 72.dp)) {
                    VelviFenWrapperDialog(activity).show()
                }
            }
        }
    }
}
