/*
 * Turns each Unit signal from a flow into one call to the presenter service's onAction.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector(
    private val presenter: DeskMeetPresenter,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        handleSignal(value)
    }

    suspend fun handleSignal(signal: Unit) {
        presenter.service.onCallAccepted()
    }
}
