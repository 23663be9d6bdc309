/*
 * Turns a flow of optional edit mode data into a flow of optional message ids. Upstream is
 * collected through ThreadIdMapCollector, giving one value per upstream emission.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThreadIdFlow constructor(private val upstream: Flow<ThreadViewModel.EditModeData?>) :
    Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ThreadIdMapCollector(collector))
    }
}
