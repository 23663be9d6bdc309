/*
 * Builds an AudioPolicy through CoreModule.INSTANCE.audioPolicy from an enabled flag, an
 * AudioConfig, a CloseableRegistry and an AudioPolicyConfig supplier. get() resolves the first
 * three on each call and returns the module's result via Preconditions.checkNotNullFromProvides.
 */
package app.di;

import audio.AudioPolicy;
import audio.AudioPolicyConfig;
import audioconfig.AudioConfig;
import app.closeable.CloseableRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioPolicyProvider implements Factory<AudioPolicy> {
    private final Provider<AudioConfig> config;
    private final Provider<CloseableRegistry> registry;
    private final Provider<AudioPolicyConfig> policyConfig;
    private final Provider<Boolean> enabled;

    /**
     * The parameter order (enabled, config, registry, policyConfig) differs from the field order,
     * but create and provide use this same order.
     */
    public AudioPolicyProvider(Provider<Boolean> enabled, Provider<AudioConfig> config, Provider<CloseableRegistry> registry, Provider<AudioPolicyConfig> policyConfig) {
        this.enabled = enabled;
        this.config = config;
        this.registry = registry;
        this.policyConfig = policyConfig;
    }

    public static AudioPolicy provide(boolean enabled, AudioConfig config, CloseableRegistry registry, Provider<AudioPolicyConfig> policyConfig) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.audioPolicy(enabled, config, registry, policyConfig));
    }

    public static AudioPolicyProvider create(Provider<Boolean> enabled, Provider<AudioConfig> config, Provider<CloseableRegistry> registry, Provider<AudioPolicyConfig> policyConfig) {
        return new AudioPolicyProvider(enabled, config, registry, policyConfig);
    }

    @Override
    public AudioPolicy get() {
        // enabled is unboxed with booleanValue, so a null Boolean from its supplier throws
        // NullPointerException here. policyConfig goes through as the supplier, unresolved.
        return provide(enabled.get().booleanValue(), config.get(), registry.get(), policyConfig);
    }
}
