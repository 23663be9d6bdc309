/*
 * Chooses, for each flag value, which streams feed the screen state, then hands the resulting
 * combined flow downstream without collecting it.
 */
package app.dalveza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class UiStateMapCollector(
    private val downstream: FlowCollector<Flow<DalveZaScreenState>>,
    private val viewModel: DalveZaViewModel,
    private val channelId: String,
    private val managerId: String,
) : FlowCollector<Boolean> {
    // Maps each flag to a combined state flow; without the flag only socket and manager data are combined
    override suspend fun emit(value: Boolean) {
        // When true, five sources are combined, so nothing is emitted until each one has produced
        // at least one value.
        val flow = if (value) {
            val listA = viewModel.observePelroNiaHistoriesStatic(channelId, managerId)
            val listB = viewModel.getRemoveHistorySheetFlag()
            val listC = viewModel.getSocketUpdatedGroupChats()
            val listD = viewModel.getSocketUpdatedDirectChats()
            val listE = viewModel.getManagersFlowUseCase().getChannelManagers(channelId)

            val combiner = UiStateCombiner(channelId, managerId)

            // Any later change in any source reruns UiStateCombiner.combine with the latest values
            // of all five, and the second source fills hasListData.
            combine(
                listA,
                listB,
                listC,
                listD,
                listE,
                combiner::combine
            )
        } else {
            // When false, histories are never observed, and only socket groups, directs and
            // channel managers drive UiStateFallback.
            val listC2 = viewModel.getSocketUpdatedGroupChats()
            val listD2 = viewModel.getSocketUpdatedDirectChats()
            val listE2 = viewModel.getManagersFlowUseCase().getChannelManagers(channelId)

            val fallback = UiStateFallback(channelId, managerId)

            combine(
                listC2,
                listD2,
                listE2,
                fallback::invoke
            )
        }

        // Emits the flow itself unstarted, so its sources are subscribed only when downstream
        // collects it.
        downstream.emit(flow)
    }
}
