/*
 * Bluetooth entry: the label is the device's name, with the Bluetooth
 * icon and highlight on.
 */
package app.meet.enumerate

import com.twilio.audioswitch.AudioDevice
import app.icons.VolumeBluetooth
import app.ui.theme.ThemeDefaults

class BluetoothHeadsetMeta(audioDevice: AudioDevice): AudioDeviceMeta(
  audioDevice,
  icon= ThemeDefaults.VolumeBluetooth.imageVector,
  name= {
    audioDevice.name
  },
  highlight=true
)
