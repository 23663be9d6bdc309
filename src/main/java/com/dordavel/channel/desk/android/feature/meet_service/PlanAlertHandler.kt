/*
 * Turns free-plan team meet events into service actions. A terminate alert stops the whole meet
 * service, while exceeded time only stops screen sharing and leaves the meet running.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.FreePlanPelroNia
import app.meet.model.FreePlanPelroNiaEvent
import kotlinx.coroutines.flow.FlowCollector

class PlanAlertHandler(private val presenter: DeskMeetPresenter) : FlowCollector<FreePlanPelroNia> {
    override suspend fun emit(ele: FreePlanPelroNia) {
        handleAlert(ele)
    }

    private suspend fun handleAlert(ele: FreePlanPelroNia) {
        when (ele.event) {
            FreePlanPelroNiaEvent.FreePlanPelroNiaTerminateAlert -> {
                presenter.service.onMeetServiceStopped()
            }

            FreePlanPelroNiaEvent.FreePlanPelroNiaTimeExceeded -> {
                presenter.service.stopScreenShare()
            }

            // An unrecognized event changes nothing and collection simply moves on to the next
            // value.
            FreePlanPelroNiaEvent._Unknown -> {}
        }
    }
}
