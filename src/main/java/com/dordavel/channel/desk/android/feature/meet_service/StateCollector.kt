/*
 * Routes meet commands from a flow to the matching DeskMeetPresenter call, one at a time, because
 * emit suspends until each handler returns.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.EmptyCommand
import app.meet.model.MeetEventListener
import app.meet.model.SetAudioDeviceCommand
import app.meet.model.SetCameraEnabledCommand
import app.meet.model.SetMicEnabledCommand
import app.meet.model.ScreenShareEventCommand
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val presenter: DeskMeetPresenter,
) : FlowCollector<MeetEventListener> {
    override suspend fun emit(value: MeetEventListener) {
        handleState(value)
    }

    suspend fun handleState(state: MeetEventListener) {
        // Each command type maps to exactly one presenter call, and a value matching no branch is
        // ignored.
        when (state) {
            is SetMicEnabledCommand -> presenter.setMicEnabled(state.enabled)
            is SetAudioDeviceCommand -> presenter.setAudioDevice(state.audioDevice)
            is SetCameraEnabledCommand -> presenter.setCameraEnabled(state.enabled)
            is ScreenShareEventCommand -> presenter.setScreenShareEnabled(state.event)
            is EmptyCommand -> presenter.applyCameraPosition()
        }
    }
}
