/*
 * Speakerphone entry with a translated label and the volume-up icon, highlighted like Bluetooth.
 */
package app.meet.enumerate

import com.twilio.audioswitch.AudioDevice
import app.icons.VolumeUp
import app.ui.theme.ThemeDefaults

class SpeakerphoneMeta(audioDevice: AudioDevice): AudioDeviceMeta(
  audioDevice,
  SpeakerphoneLabel,
  ThemeDefaults.VolumeUp.imageVector,
  true
)
