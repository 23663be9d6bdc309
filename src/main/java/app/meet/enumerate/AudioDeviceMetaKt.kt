/*
 * Matches devices by exact runtime class, so two Bluetooth devices count as equal; null never
 * matches.
 */
package app.meet.enumerate

import com.twilio.audioswitch.AudioDevice

fun AudioDeviceMeta.sameDeviceType(audioDevice: AudioDevice?) = this.audioDevice != null && audioDevice != null &&
  this.audioDevice::class.java == audioDevice::class.java
