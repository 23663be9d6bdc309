/*
 * Wraps a Boolean flow as a LoadState flow. Each collect collects the source afresh through a new
 * LoadStateCollector.
 */
package userinfo

import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadStateFlow(
    private val flow: Flow<Boolean>,
) : Flow<LoadState<Unit>> {
    override suspend fun collect(collector: FlowCollector<LoadState<Unit>>) {
        flow.collect(LoadStateCollector(collector))
    }
}
