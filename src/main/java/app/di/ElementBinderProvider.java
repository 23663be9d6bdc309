/*
 * Maps one AudioConfig to another: the upstream AudioConfig is resolved on each get() and passed
 * through CoreModule.INSTANCE.audioConfig and then wq0.f_2.d, so callers receive the module's
 * result rather than the upstream value.
 */
package app.di;

import audioconfig.AudioConfig;

import vw0.a_2;

public final class ElementBinderProvider implements wq0.c_2<AudioConfig> {
    private final a_2<AudioConfig> config;

    public ElementBinderProvider(a_2<AudioConfig> config) {
        this.config = config;
    }

    public static AudioConfig provide(AudioConfig config) {
        return wq0.f_2.d(CoreModule.INSTANCE.audioConfig(config));
    }

    public static ElementBinderProvider create(a_2<AudioConfig> config) {
        return new ElementBinderProvider(config);
    }

    @Override
    public AudioConfig get() {
        return provide(config.get());
    }
}
