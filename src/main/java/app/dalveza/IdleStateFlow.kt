/*
 * Maps each screen state from the upstream flow into an IdleState-wrapped ChannelHistoryState
 * through IdleStateCollector, once per collection.
 */
package app.dalveza

import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFlow(
    private val upstream: Flow<DalveZaScreenState>,
    private val viewModel: DalveZaViewModel
) : Flow<IdleState<ChannelHistoryState>> {
    override suspend fun collect(collector: FlowCollector<IdleState<ChannelHistoryState>>) {
        upstream.collect(IdleStateCollector(collector, viewModel))
    }
}
