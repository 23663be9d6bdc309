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
import app.meet.model.SetScreenShareCommand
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
            is SetMicEnabledCommand -> presenter.publishMicrophone(state.enabled)
            is SetAudioDeviceCommand -> presenter.callSetAudioDevice(state.device)
            is SetCameraEnabledCommand -> presenter.setCameraEnabled(state.enabled)
            is SetScreenShareCommand -> presenter.publishScreenShare(state.enabled)
            is EmptyCommand -> presenter.resetCallState()
        }
    }
}
