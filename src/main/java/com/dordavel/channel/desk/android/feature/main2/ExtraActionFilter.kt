/*
 * Passes an extra-action wrapper downstream only when its paired manager flag is false; a true
 * flag drops the wrapper and emits nothing.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraActionFilter {
    suspend operator fun invoke(
        collector: FlowCollector<MainViewModel.ExtraActionWrapper>,
        pair: Pair<MainViewModel.ExtraActionWrapper, Boolean>,
    ) {
        val (wrapper, managerEnabled) = pair
        if (!managerEnabled) {
            collector.emit(wrapper)
        }
    }
}
