/*
 * Turns CyneTixState emissions into work: Idle cancels the mediator's shared job and stops
 * monitoring, while Running starts one parent coroutine in scope with a child per collector.
 */
package app.meet.diagnostics

import app.meet.diagnostics.CyneTixMediator.CyneTixState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StateCollector(
    val mediator: CyneTixMediator,

    val scope: CoroutineScope
) : FlowCollector<CyneTixState> {
    override suspend fun emit(value: CyneTixState) {
        handleState(value)
    }

    private suspend fun handleState(state: CyneTixState) {
        when (state) {
            CyneTixState.Idle -> {
                // Cancelling the parent also cancels every child launched under it in the Running
                // branch.
                mediator.job?.cancel()
                mediator.job = null


                mediator.meetLogger.stopMonitoring()
            }

            is CyneTixState.Running -> {
                // Stored on the mediator so a later Idle can stop all children together; each
                // collect gets its own child so one suspending collect does not block the rest.
                mediator.job?.cancel()
                mediator.job = scope.launch {
                    launch { mediator.collectConnectionState(state.cyneTixChannelInfo) }

                    launch { mediator.collectRoomInfo(state.room) }
                    launch { mediator.collectParticipants(state.room) }
                    launch { mediator.collectTracks(state.room) }
                    launch { mediator.collectStats(state.room) }
                    launch { mediator.collectQuality(state.room) }


                    launch { mediator.collectDeviceInfo() }
                    launch { mediator.collectMetrics() }
                }
            }
        }
    }
}
