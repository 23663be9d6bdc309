/*
 * Wired headset entry that shares the earpiece's volume-down icon and is left unhighlighted.
 */
package app.meet.enumerate

import app.meet.audio.AudioDevice
import app.ui.icons.volumeDown
import app.ui.theme.ThemeDefaults

class WiredHeadsetMeta(audioDevice: AudioDevice): AudioDeviceMeta(
  audioDevice,
  WiredHeadsetLabel,
  ThemeDefaults.volumeDown.icon,
  false
)
