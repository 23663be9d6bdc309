/*
 * Defines the view that a meet call presenter drives. It covers service start and stop notices,
 * camera, mic and speaker toggles, reconnection, invitees, the channel meet with its instant chat
 * manager, audio devices, errors and screen sharing. getBaseContext supplies an Android Context.
 */
package app.meet.call

import android.content.Context
import android.content.Intent
import app.meet.model.ChannelMeet
import app.meet.model.InvitationData
import app.dormedex.DorlaRaManager
import com.twilio.audioswitch.AudioDevice
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.CameraPosition

interface MeetCallView {
    fun getBaseContext(): Context
    fun onMeetServiceStarted()
    fun onMeetServiceStopped()
    fun setCameraEnabled(enabled: Boolean)
    fun setMicEnabled(enabled: Boolean)
    fun setSpeakerEnabled(enabled: Boolean)

    fun onCallAccepted()
    fun onReconnecting()

    fun showToast(message: String)
    fun setCameraPosition(cameraPosition: CameraPosition)

    fun showInvitees(invitees: List<InvitationData>)
    fun showChannelMeet(channelMeet: ChannelMeet, meetDorlaRaManager: DorlaRaManager)

    fun updateAudioDevices(audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?)

    fun showError(error: ChannelError?, channelId: String?, managerId: String?)
    fun restoreCallView()

    /**
     * The media projection permission result may be null. It arrives together with the local
     * participant used for sharing.
     */
    fun onScreenShareStarted(mediaProjectionPermissionResultData: Intent?, localParticipant: LocalParticipant)
    fun startScreenShare()
    fun stopScreenShare()
}
