/*
 * Feeds the current channel id flow of the activity's view model through d0 with a
 * VisitedTabCollector, then hands each result to a TabStateSync via j.
 */
package com.dordavel.channel.desk.android.feature.main2

import l7.v_2
import n01.d0
import n01.j

class TabStateCollector(
    private val activity: MainActivity,
    private val snippetState: v_2,
) {
    suspend fun collect() {
        currentChannelIdFlow(MainActivity.getViewModel(activity))
            .d0(VisitedTabCollector(activity))
            .j(TabStateSync(snippetState)::invoke)
    }
}
