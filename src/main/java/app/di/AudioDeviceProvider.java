/*
 * Obtains an AudioDevice from an AudioDeviceModule: get() resolves the module supplier, and
 * provide asks RtcModule.INSTANCE.audioDevice for the device and returns it through wq0.f_2.d.
 * Each call resolves the module again.
 */
package app.di;

import audio.AudioDevice;

import livekit.org.webrtc.audio.AudioDeviceModule;

import vw0.a_2;

public final class AudioDeviceProvider implements wq0.c_2<AudioDevice> {
    private final a_2<AudioDeviceModule> module;

    public AudioDeviceProvider(a_2<AudioDeviceModule> module) {
        this.module = module;
    }

    public static AudioDevice provide(AudioDeviceModule module) {
        return wq0.f_2.d(RtcModule.INSTANCE.audioDevice(module));
    }

    public static AudioDeviceProvider create(a_2<AudioDeviceModule> module) {
        return new AudioDeviceProvider(module);
    }

    @Override
    public AudioDevice get() {
        return provide(module.get());
    }
}
