/*
 * Collects the shared command flow with a StateCollector, suspending until cancelled since
 * SharedFlow never completes.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.MeetEventListener
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun initCollectorSuspend(
    flow: SharedFlow<MeetEventListener>,
    presenter: DeskMeetPresenter,
) {
    flow.collect(StateCollector(presenter))
}
