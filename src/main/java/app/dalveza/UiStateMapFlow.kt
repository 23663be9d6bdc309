/*
 * Turns a flow of boolean flags into a flow of state flows. Each flag goes to UiStateMapCollector,
 * which emits one combined DalveZaScreenState flow per flag.
 */
package app.dalveza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiStateMapFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: DalveZaViewModel,
    private val channelId: String,
    private val managerId: String,
) : Flow<Flow<DalveZaScreenState>> {
    override suspend fun collect(collector: FlowCollector<Flow<DalveZaScreenState>>) {
        upstream.collect(
            UiStateMapCollector(
                downstream = collector,
                viewModel = viewModel,
                channelId = channelId,
                managerId = managerId
            )
        )
    }
}
