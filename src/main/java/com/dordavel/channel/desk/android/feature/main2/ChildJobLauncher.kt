/*
 * Starts five independent coroutines in the caller's scope: tab selection, channel status,
 * permission, error collection and tab state collection. Each job is given only the state it uses.
 * Because each job has its own launch, one that suspends indefinitely does not hold up the others,
 * and all of them end with the scope.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

class ChildJobLauncher(
    private val activity: MainActivity,
    private val dialogController: DialogController,
    private val lazyListState1: LazyListState,
    private val lazyListState2: LazyListState,
    private val lazyListState3: LazyListState,
    private val lazyListState4: LazyListState,
    private val lazyListState5: LazyListState,
    private val scrollState: ScrollState,
    private val snippetState: NavHostController,
) {
    /**
     * Returns right after launching, without waiting for any job, and the order of the launches
     * says nothing about the order in which the jobs finish.
     */
    fun launchChildJobs(scope: CoroutineScope) {
        scope.launch {
            TabSelectionJob(activity, dialogController, lazyListState1, lazyListState2, lazyListState3, lazyListState4, lazyListState5, scrollState).run()
        }
        scope.launch {
            ChannelStatusJob(activity, dialogController).run()
        }
        scope.launch {
            PermissionJob(activity, dialogController).run()
        }
        scope.launch {
            ErrorCollectionJob(activity, dialogController, lazyListState1, lazyListState2, lazyListState3, lazyListState5, lazyListState4, scrollState).run()
        }
        scope.launch {
            TabStateCollector(activity, snippetState).collect()
        }
    }
}
