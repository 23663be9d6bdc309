/*
 * Exposes the AudioDeviceModule held by a ValreToViewModel by calling its
 * audioDeviceModule() accessor.
 */
package app.di;

import dagger.internal.Factory;
import livekit.org.webrtc.audio.AudioDeviceModule;

public final class AudioDeviceModuleFactory implements Factory<AudioDeviceModule> {

    /**
     * Holds the ValreToViewModel itself rather than a Provider, so every get() reads
     * from this same object.
     */
    private final ValreToViewModel sessionProvider;

    public AudioDeviceModuleFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static AudioDeviceModule provide(ValreToViewModel valreToViewModel) {
        // Returned as is, with no Preconditions.checkNotNull, so a null from the accessor reaches
        // the caller.
        return valreToViewModel.audioDeviceModule();
    }

    public static AudioDeviceModuleFactory create(ValreToViewModel valreToViewModel) {
        return new AudioDeviceModuleFactory(valreToViewModel);
    }

    @Override
    public AudioDeviceModule get() {
        return provide(this.sessionProvider);
    }
}
