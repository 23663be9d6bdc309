/*
 * Used by LoadStateFlow: every Boolean from the source is forwarded downstream, one emission per
 * flag, in arrival order.
 */
package userinfo

import app.extensions.ifTrue
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

// Maps each loading flag to a loading or idle state downstream
class LoadStateCollector(
    private val downstream: FlowCollector<LoadState<Unit>>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // IdleState carries Unit, matching the LoadState<Unit> type.
        downstream.emit(ifTrue(value, LoadingState, IdleState(Unit)))
    }
}
