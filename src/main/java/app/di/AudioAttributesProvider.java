/*
 * Derives Android AudioAttributes from an AudioConfig. The config supplier given at construction
 * is resolved on every get(), and provide passes the value to CoreModule.INSTANCE.audioAttributes
 * and returns its result through wq0.f_2.d without storing it.
 */
package app.di;

import android.media.AudioAttributes;

import audioconfig.AudioConfig;

import vw0.a_2;

public final class AudioAttributesProvider implements wq0.c_2<AudioAttributes> {
    private final a_2<AudioConfig> config;

    public AudioAttributesProvider(a_2<AudioConfig> config) {
        this.config = config;
    }

    public static AudioAttributes provide(AudioConfig config) {
        return wq0.f_2.d(CoreModule.INSTANCE.audioAttributes(config));
    }

    public static AudioAttributesProvider create(a_2<AudioConfig> config) {
        return new AudioAttributesProvider(config);
    }

    @Override
    public AudioAttributes get() {
        return provide(config.get());
    }
}
