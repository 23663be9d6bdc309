/*
 * Feeds the current channel id flow of the activity's view model through transformLatest with a
 * VisitedTabCollector, then hands each result to a TabStateSync via collect.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

class TabStateCollector(
    private val activity: MainActivity,
    private val snippetState: NavHostController,
) {
    suspend fun collect() {
        activity.mainViewModel.currentChannelIdFlow()
            .transformLatest(VisitedTabCollector(activity))
            .collect(TabStateSync(snippetState)::invoke)
    }
}
