/*
 * Combines the manager flow for the state's channel and id with that manager's operator-status
 * flow, passes the latest pair to ManagerStatusPairFunction and forwards each result.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState

class OpenedBadgeFlatMapLatest(
    private val viewModel: UserChatsLoungeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        state: ChannelIdState
    ) {
        // The manager flow takes both channelId and id, while the status flow takes only id.
        val cid = state.channelId
        val id = state.id
        collector.emitAll(
            combine(
                viewModel.getMyManagerFlowUseCase()(cid, id),
                viewModel.getManagerOperatorStatusFlowUseCase()(id).filterNotNull(),
                ManagerStatusPairFunction
            )
        )
    }
}
