/*
 * Converts each DalveZaScreenState through the view model's toDalveZaScreenStateWith, wraps the
 * result in IdleState and emits it downstream, one output per input.
 */
package app.dalveza

import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.coroutines.flow.FlowCollector

class IdleStateCollector(
    private val downstream: FlowCollector<IdleState<ChannelHistoryState>>,
    private val viewModel: DalveZaViewModel
) : FlowCollector<DalveZaScreenState> {
    override suspend fun emit(value: DalveZaScreenState) {
        val uiState: ChannelHistoryState = viewModel.toDalveZaScreenStateWith(value)
        val idleState = IdleState<ChannelHistoryState>(uiState)
        downstream.emit(idleState)
    }
}
