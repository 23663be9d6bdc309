/*
 * Exposes a callback held by a ValreToViewModel that takes a
 * JavaAudioDeviceModule.Builder, read through its audioModuleBuilderCallback() accessor.
 */
package app.di;

import app.core.Unit;
import app.functional.OneArgFunction;
import dagger.internal.Factory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioModuleBuilderFactory implements Factory<OneArgFunction<JavaAudioDeviceModule.Builder, Unit>> {

    /**
     * Held directly rather than through a Provider, so every get() asks this same object for the
     * callback.
     */
    private final ValreToViewModel sessionProvider;

    public AudioModuleBuilderFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static AudioModuleBuilderFactory create(ValreToViewModel valreToViewModel) {
        return new AudioModuleBuilderFactory(valreToViewModel);
    }

    /**
     * The callback returns Unit, which carries no value, so any effect it has must come through
     * the builder it is given; the callback is returned without a null check.
     */
    public static OneArgFunction<JavaAudioDeviceModule.Builder, Unit> provide(ValreToViewModel valreToViewModel) {
        return valreToViewModel.audioModuleBuilderCallback();
    }

    @Override
    public OneArgFunction<JavaAudioDeviceModule.Builder, Unit> get() {
        return provide(this.sessionProvider);
    }
}
