/*
 * Forwards every tab string and VisitedTabType pair from the view model's visitedTabFlow into the
 * given collector, suspending until that flow completes.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VisitedTabCollector(
    private val activity: MainActivity,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<String, VisitedTabType>>, tab: String,
    ) {
        val flow = activity.mainViewModel.visitedTabFlow()
        collector.emitAll(flow)
    }
}
