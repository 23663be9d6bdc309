/*
 * Flat-maps a channel id into the view model's join-user-space-room flow, re-emitting all its
 * values and suspending until that flow completes.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class JoinUserSpaceFlatMapper(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        channelId: String,
    ) {
        collector.emitAll(viewModel.joinUserSpaceRoomUseCase(channelId))
    }
}
