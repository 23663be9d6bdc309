/*
 * Holds every piece of main-screen state and renders it by passing each piece unchanged to
 * MainScreen. The five lazy list states are mapped by position to the team channel, hub channel,
 * user channel, member and search result lists, so reordering the constructor arguments changes
 * which list each one scrolls. Refresh requests are turned into coroutines in the given scope.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.state2.MainUserBottomTabState
import app.teamchat.components.MainTeamBottomTabState
import app.usecase2.ManagerBadgeBundle
import com.dordavel.channel.desk.android.model.loading.LoadState
import feature.main2.ui.MainTopControlState
import io.channel.desk.android.domain.enumerate.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

class ContentComposable(
    private val activity: MainActivity,
    private val snippetState: NavHostController,
    private val tabSnippetState: NavHostController,
    private val mainTopControlState: MainTopControlState,
    private val lazyListState1: LazyListState,
    private val lazyListState2: LazyListState,
    private val lazyListState3: LazyListState,
    private val lazyListState4: LazyListState,
    private val lazyListState5: LazyListState,
    private val scrollState: ScrollState,
    private val scope: CoroutineScope,
    private val teamTabState: State<MainTeamBottomTabState?>,
    private val userTabState: State<MainUserBottomTabState?>,
    private val managerBadgeState: State<ManagerBadgeBundle?>,
    private val channelState: State<LoadState<ChannelState>>,
    private val floatState: State<Float>,
    private val booleanState: State<Boolean>,
    private val intStateB: State<Int?>,
    private val intStateC: State<Int?>,
    private val controller: DrawerState,
) {
    @Composable
    fun Content() {
        // The view model and the menu's view model are not kept as fields; they are fetched from
        // the activity each time Content runs. onRefresh is a new lambda on each run and launches work
        // only when MainScreen invokes it.
        MainScreen(
            snippetState = snippetState,
            tabSnippetState = tabSnippetState,
            mainTopControlState = mainTopControlState,
            teamChannelListState = lazyListState1,
            hubChannelListState = lazyListState2,
            userChannelListState = lazyListState3,
            memberListState = lazyListState4,
            searchResultListState = lazyListState5,
            scrollState = scrollState,
            scope = scope,
            teamTabState = teamTabState,
            userTabState = userTabState,
            managerBadgeState = managerBadgeState,
            channelState = channelState,
            floatState = floatState,
            booleanState = booleanState,
            intStateB = intStateB,
            intStateC = intStateC,
            onRefresh = { launchRefresh(scope, controller) },
            modifier = Modifier.fillMaxSize(),
            viewModel = activity.mainViewModel,
            memberListItems = activity.menuScreenViewModel
        )
    }

    /**
     * Each call starts its own RefreshTask, so repeated calls can run several at once, and launch
     * returns immediately, so the caller never waits for the refresh.
     */
    private fun launchRefresh(scope: CoroutineScope, controller: DrawerState) {
        scope.launch {
            RefreshTask(controller).run()
        }
    }

}
