/*
 * Hands each string received from the flow to the view model's fetchScheduledMessageCounts, one
 * at a time, in emission order.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector

internal class ChatSearchCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectQuery(value)
    }

    private suspend fun collectQuery(query: String) {
        viewModel.fetchScheduledMessageCounts(query)
    }
}
