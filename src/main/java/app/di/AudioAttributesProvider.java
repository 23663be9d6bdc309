/*
 * Derives Android AudioAttributes from an AudioConfig. The config supplier given at construction
 * is resolved on every get(), and provide passes the value to CoreModule.INSTANCE.audioAttributes
 * and returns its result through Preconditions.checkNotNullFromProvides without storing it.
 */
package app.di;

import android.media.AudioAttributes;

import audioconfig.AudioConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioAttributesProvider implements Factory<AudioAttributes> {
    private final Provider<AudioConfig> config;

    public AudioAttributesProvider(Provider<AudioConfig> config) {
        this.config = config;
    }

    public static AudioAttributes provide(AudioConfig config) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.audioAttributes(config));
    }

    public static AudioAttributesProvider create(Provider<AudioConfig> config) {
        return new AudioAttributesProvider(config);
    }

    @Override
    public AudioAttributes get() {
        return provide(config.get());
    }
}
