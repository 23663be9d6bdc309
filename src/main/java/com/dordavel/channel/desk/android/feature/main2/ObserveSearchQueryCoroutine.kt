/*
 * Feeds every value of the current channel id flow into ChatSearchCollector, suspending the caller
 * until that collection finishes.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveSearchQueryCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.currentChannelIdFlow().distinctUntilChanged()
            .collect(ChatSearchCollector(viewModel))
    }
}
