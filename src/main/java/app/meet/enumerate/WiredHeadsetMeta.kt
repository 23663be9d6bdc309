/*
 * Wired headset entry that shares the earpiece's volume-down icon and is left unhighlighted.
 */
package app.meet.enumerate

import com.twilio.audioswitch.AudioDevice
import app.icons.VolumeDown
import app.ui.theme.ThemeDefaults

class WiredHeadsetMeta(audioDevice: AudioDevice): AudioDeviceMeta(
  audioDevice,
  WiredHeadsetLabel,
  ThemeDefaults.VolumeDown.imageVector,
  false
)
