/*
 * Asks the meet to route audio to the given device.
 */
package app.meet.model

import com.twilio.audioswitch.AudioDevice

data class SetAudioDeviceCommand(
    val audioDevice: AudioDevice,
) : MeetEventListener
