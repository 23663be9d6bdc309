/*
 * Earpiece entry, with the volume-down icon and no highlight; it is also the fallback for null or
 * unrecognized devices.
 */
package app.meet.enumerate

import com.twilio.audioswitch.AudioDevice
import app.icons.VolumeDown
import app.ui.theme.ThemeDefaults

class EarpieceMeta(audioDevice: AudioDevice?): AudioDeviceMeta(
  audioDevice,
  EarpieceLabel,
  ThemeDefaults.VolumeDown.imageVector,
  false
)
