/*
 * Logs each room event along with a snapshot of the audio setup: selected device name, all
 * available device names, and the service's mic flags.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

class DraroBexEmitter(private val presenter: DeskMeetPresenter) : FlowCollector<RoomEvent> {
    override suspend fun emit(ele: RoomEvent) {
        // The flows' values are read at emission time, so each log shows state as of that event.
        presenter.meetEventLogger.logRoomEvent(
            ele,
            selectedAudioDevice = presenter.audioDeviceManager.selectedAudioDevice?.name,
            availableAudioDevices = presenter.audioDeviceManager.availableAudioDevices.map { it.name },
            isMicEnabled = DeskMeetService.micEnabledFlow.value,
            isCameraEnabled = DeskMeetService.micEnabledStatusFlow.value
        )
    }
}
