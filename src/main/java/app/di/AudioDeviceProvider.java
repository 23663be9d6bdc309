/*
 * Obtains an AudioDevice from an AudioDeviceModule: get() resolves the module supplier, and
 * provide asks RtcModule.INSTANCE.audioDevice for the device and returns it through Preconditions.checkNotNullFromProvides.
 * Each call resolves the module again.
 */
package app.di;

import com.twilio.audioswitch.AudioDevice;

import livekit.org.webrtc.audio.AudioDeviceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioDeviceProvider implements Factory<AudioDevice> {
    private final Provider<AudioDeviceModule> module;

    public AudioDeviceProvider(Provider<AudioDeviceModule> module) {
        this.module = module;
    }

    public static AudioDevice provide(AudioDeviceModule module) {
        return Preconditions.checkNotNullFromProvides(RtcModule.INSTANCE.audioDevice(module));
    }

    public static AudioDeviceProvider create(Provider<AudioDeviceModule> module) {
        return new AudioDeviceProvider(module);
    }

    @Override
    public AudioDevice get() {
        return provide(module.get());
    }
}
