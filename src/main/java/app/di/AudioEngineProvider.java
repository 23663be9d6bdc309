/*
 * Assembles an AudioEngine through CoreModule.INSTANCE.audioEngine from an AudioEngineConfig
 * supplier, another AudioEngine and an AudioConfig, and returns the result via Preconditions.checkNotNullFromProvides.
 */
package app.di;

import audio.AudioEngine;
import audio.AudioEngineConfig;
import audioconfig.AudioConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioEngineProvider implements Factory<AudioEngine> {
    private final Provider<AudioEngineConfig> engineConfig;
    private final Provider<AudioEngine> engine;
    private final Provider<AudioConfig> config;

    public AudioEngineProvider(Provider<AudioEngineConfig> engineConfig, Provider<AudioEngine> engine, Provider<AudioConfig> config) {
        this.engineConfig = engineConfig;
        this.engine = engine;
        this.config = config;
    }

    public static AudioEngine provide(Provider<AudioEngineConfig> engineConfig, AudioEngine engine, AudioConfig config) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.audioEngine(engineConfig, engine, config));
    }

    public static AudioEngineProvider create(Provider<AudioEngineConfig> engineConfig, Provider<AudioEngine> engine, Provider<AudioConfig> config) {
        return new AudioEngineProvider(engineConfig, engine, config);
    }

    @Override
    public AudioEngine get() {
        // Only engine and config are resolved here. engineConfig is passed as the supplier itself,
        // so this call never invokes get() on it, and CoreModule receives the means to obtain the
        // config rather than a config.
        return provide(engineConfig, engine.get(), config.get());
    }
}
