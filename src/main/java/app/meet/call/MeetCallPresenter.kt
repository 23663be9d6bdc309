/*
 * Defines what a meet call presenter must do: join a LiveKit room using a URL, a token and mic and
 * camera presets; observe call events; manage the call screen and local video track; and
 * terminate.
 */
package app.meet.call

import app.meet.model.MeetEventListener
import base.Releasable
import com.dordavel.channel.desk.android.feature.ring.CameraState
import kotlinx.coroutines.flow.SharedFlow
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.VideoTrack

interface MeetCallPresenter : Releasable {
    fun showCallScreen()
    fun hideCallScreen()

    fun onCallStarted()

    fun observeCallState(flow: SharedFlow<MeetEventListener>?)
    fun joinCall(
        channelId: String,
        managerId: String,
        livekitUrl: String,
        livekitToken: String,
        isJoin: Boolean,
        ringMicMutePreset: Boolean?,
        ringCameraPreset: CameraState?
    )
    fun terminate()
    fun setLocalVideoTrack(localParticipant: LocalParticipant, videoTrack: VideoTrack)
}
