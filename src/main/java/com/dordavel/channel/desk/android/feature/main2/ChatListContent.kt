/*
 * Wraps the chat-list screen in the main side drawer, using state and controllers passed into the
 * constructor. Content reads sideTab, builds a navigation callback, and gives mainSideDrawer the
 * scaffold, load and scope values. Inside the drawer's trailing lambda it builds a
 * ChatListDrawerContent from the same fields and composes it. The class holds no mutable state of
 * its own.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.usecase2.ManagerBadgeBundle
import com.dordavel.channel.desk.android.model.loading.LoadState
import drawer.MobiusStatusMapper
import drawer.mainSideDrawer
import io.channel.desk.android.domain.enumerate.ChannelState
import kotlinx.coroutines.CoroutineScope
import app.teamchat.components.MainTeamBottomTabState
import app.chat.state2.MainUserBottomTabState

/**
 * Every constructor value is passed on unchanged, so the drawer and the inner content share the
 * same scaffoldState, loadState and scope instances.
 */
internal class ChatListContent(
    private val scaffoldState: DrawerState,
    private val loadState: State<LoadState<ChannelState>>,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val sideTab: State<Boolean>,
    private val activity: MainActivity,
    private val innerNavController: NavHostController,
    private val mobiusStatusMapper: MobiusStatusMapper,
    private val lazyListState1: LazyListState,
    private val lazyListState2: LazyListState,
    private val lazyListState3: LazyListState,
    private val lazyListState4: LazyListState,
    private val lazyListState5: LazyListState,
    private val scrollState: ScrollState,
    private val teamTabVisibleState: State<MainTeamBottomTabState>,
    private val userTabVisibleState: State<MainUserBottomTabState>,
    private val unreadUserGroups: State<ManagerBadgeBundle>,
    private val sheetOffset: State<Float>,
    private val isSnapped: State<Boolean>,
    private val deckIndexState: State<Int>,
    private val selectedDeckState: State<Int>
) {

    @Composable
    fun Content(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Reading .value here subscribes Content to sideTab, so a change to it recomposes the
        // drawer with the new flag.
        val context = sideTab.value
        // Keyed on navController, so the lambda keeps the same identity across recompositions and
        // is rebuilt only when a different controller is passed in.
        val onNavigateToUserChat = remember(navController) { { navigateToUserChat(navController) } }
        mainSideDrawer(
            scaffoldState,
            loadState,
            scope,
            context,
            onNavigateToUserChat
        ) {
            // A new ChatListDrawerContent object is built each time this lambda recomposes, so
            // anything that must persist has to live in the passed states.
            ChatListDrawerContent(
                activity,
                navController,
                innerNavController,
                mobiusStatusMapper,
                lazyListState1,
                lazyListState2,
                lazyListState3,
                lazyListState4,
                lazyListState5,
                scrollState,
                scope,
                teamTabVisibleState,
                userTabVisibleState,
                unreadUserGroups,
                loadState,
                sheetOffset,
                isSnapped,
                deckIndexState,
                selectedDeckState,
                scaffoldState
            ).Content()
        }
    }

    private fun navigateToUserChat(navController: NavHostController) {
        // The route must be registered in navController's graph, or navigate throws
        // IllegalArgumentException.
        navController.navigate("user/chat")
    }
}
