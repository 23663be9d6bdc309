/*
 * Assembles an AudioEngine through CoreModule.INSTANCE.audioEngine from an AudioEngineConfig
 * supplier, another AudioEngine and an AudioConfig, and returns the result via wq0.f_2.d.
 */
package app.di;

import audio.AudioEngine;
import audio.AudioEngineConfig;
import audioconfig.AudioConfig;

import vw0.a_2;

public final class AudioEngineProvider implements wq0.c_2<AudioEngine> {
    private final a_2<AudioEngineConfig> engineConfig;
    private final a_2<AudioEngine> engine;
    private final a_2<AudioConfig> config;

    public AudioEngineProvider(a_2<AudioEngineConfig> engineConfig, a_2<AudioEngine> engine, a_2<AudioConfig> config) {
        this.engineConfig = engineConfig;
        this.engine = engine;
        this.config = config;
    }

    public static AudioEngine provide(a_2<AudioEngineConfig> engineConfig, AudioEngine engine, AudioConfig config) {
        return wq0.f_2.d(CoreModule.INSTANCE.audioEngine(engineConfig, engine, config));
    }

    public static AudioEngineProvider create(a_2<AudioEngineConfig> engineConfig, a_2<AudioEngine> engine, a_2<AudioConfig> config) {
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
