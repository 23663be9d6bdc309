/*
 * Maps one AudioConfig to another: the upstream AudioConfig is resolved on each get() and passed
 * through CoreModule.INSTANCE.audioConfig and then Preconditions.checkNotNullFromProvides, so callers receive the module's
 * result rather than the upstream value.
 */
package app.di;

import audioconfig.AudioConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ElementBinderProvider implements Factory<AudioConfig> {
    private final Provider<AudioConfig> config;

    public ElementBinderProvider(Provider<AudioConfig> config) {
        this.config = config;
    }

    public static AudioConfig provide(AudioConfig config) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.audioConfig(config));
    }

    public static ElementBinderProvider create(Provider<AudioConfig> config) {
        return new ElementBinderProvider(config);
    }

    @Override
    public AudioConfig get() {
        return provide(config.get());
    }
}
