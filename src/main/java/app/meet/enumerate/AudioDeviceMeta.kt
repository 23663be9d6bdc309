/*
 * Wraps an optional audio device with what the Meet layout needs to show it: a composable label,
 * an icon and a highlight flag. Subclasses fix those three values per device kind, and the
 * companion factory picks the subclass from the device's runtime type.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import com.twilio.audioswitch.AudioDevice
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An AudioDevice wrapper for view, to extract
 * the following information for displaying
 * the device in Meet layout
 *
 * - name
 * - icon
 * - indicating the device becomes highlighted or not
 */
sealed class AudioDeviceMeta(
  val audioDevice: AudioDevice?,
  val name: @Composable () -> String,
  val icon: ImageVector,
  val highlight: Boolean
) {

  companion object {

    /**
     * Null, or any device type not listed here, falls back to EarpieceMeta with no device, so
     * callers always get a non-null meta.
     */
    fun create(audioDevice: AudioDevice?): AudioDeviceMeta = when(audioDevice) {
      is AudioDevice.BluetoothHeadset -> BluetoothHeadsetMeta(audioDevice)
      is AudioDevice.WiredHeadset -> WiredHeadsetMeta(audioDevice)
      is AudioDevice.Earpiece -> EarpieceMeta(audioDevice)
      is AudioDevice.Speakerphone -> SpeakerphoneMeta(audioDevice)
      else -> EarpieceMeta(null)
    }
  }
}
