/*
 * Builds an AudioPolicy through CoreModule.INSTANCE.audioPolicy from an enabled flag, an
 * AudioConfig, a CloseableRegistry and an AudioPolicyConfig supplier. get() resolves the first
 * three on each call and returns the module's result via wq0.f_2.d.
 */
package app.di;

import audio.AudioPolicy;
import audio.AudioPolicyConfig;
import audioconfig.AudioConfig;
import app.closeable.CloseableRegistry;

import vw0.a_2;

public final class AudioPolicyProvider implements wq0.c_2<AudioPolicy> {
    private final a_2<AudioConfig> config;
    private final a_2<CloseableRegistry> registry;
    private final a_2<AudioPolicyConfig> policyConfig;
    private final a_2<Boolean> enabled;

    /**
     * The parameter order (enabled, config, registry, policyConfig) differs from the field order,
     * but create and provide use this same order.
     */
    public AudioPolicyProvider(a_2<Boolean> enabled, a_2<AudioConfig> config, a_2<CloseableRegistry> registry, a_2<AudioPolicyConfig> policyConfig) {
        this.enabled = enabled;
        this.config = config;
        this.registry = registry;
        this.policyConfig = policyConfig;
    }

    public static AudioPolicy provide(boolean enabled, AudioConfig config, CloseableRegistry registry, a_2<AudioPolicyConfig> policyConfig) {
        return wq0.f_2.d(CoreModule.INSTANCE.audioPolicy(enabled, config, registry, policyConfig));
    }

    public static AudioPolicyProvider create(a_2<Boolean> enabled, a_2<AudioConfig> config, a_2<CloseableRegistry> registry, a_2<AudioPolicyConfig> policyConfig) {
        return new AudioPolicyProvider(enabled, config, registry, policyConfig);
    }

    @Override
    public AudioPolicy get() {
        // enabled is unboxed with booleanValue, so a null Boolean from its supplier throws
        // NullPointerException here. policyConfig goes through as the supplier, unresolved.
        return provide(enabled.get().booleanValue(), config.get(), registry.get(), policyConfig);
    }
}
