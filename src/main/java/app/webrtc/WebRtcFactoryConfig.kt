/*
 * Groups providers of an EglBase and an AudioDeviceModule into one value for WebRTC setup.
 */
package app.webrtc

import javax.inject.Provider
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.audio.AudioDeviceModule

class WebRtcFactoryConfig(
  private val eglBaseProvider: Provider<EglBase>,
  private val audioDeviceModuleProvider: Provider<AudioDeviceModule>,
) {
  val eglBase: Provider<EglBase> get() = eglBaseProvider
  val audioDeviceModule: Provider<AudioDeviceModule> get() = audioDeviceModuleProvider
}
