/*
 * Builds the WebRTC AudioDeviceModule by handing eight inputs to
 * RtcModule.INSTANCE.audioDeviceModule: an existing AudioDeviceModule, an Function1 over
 * JavaAudioDeviceModule.Builder, AudioAttributes, Context, CloseableRegistry, AudioPolicy,
 * AudioDeviceConfig and AudioDeviceOptions. Each input arrives as a supplier at construction, and
 * get() resolves all of them for one provide call, whose result passes through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import android.content.Context;
import android.media.AudioAttributes;

import audio.AudioDeviceConfig;
import audio.AudioDeviceOptions;
import audio.AudioPolicy;

import livekit.org.webrtc.audio.AudioDeviceModule;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

import app.closeable.CloseableRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioDeviceModuleProvider implements Factory<AudioDeviceModule> {
    private final Provider<AudioDeviceModule> module;
    /**
     * Holds a supplier of an Function1 that takes a JavaAudioDeviceModule.Builder. Only the resolved
     * Function1 reaches RtcModule, never the supplier.
     */
    private final Provider<Function1<JavaAudioDeviceModule.Builder, Unit>> builder;
    private final Provider<AudioAttributes> attributes;
    private final Provider<Context> context;
    private final Provider<CloseableRegistry> registry;
    private final Provider<AudioPolicy> policy;
    private final Provider<AudioDeviceConfig> deviceConfig;
    private final Provider<AudioDeviceOptions> options;

    public AudioDeviceModuleProvider(Provider<AudioDeviceModule> module, Provider<Function1<JavaAudioDeviceModule.Builder, Unit>> builder, Provider<AudioAttributes> attributes, Provider<Context> context, Provider<CloseableRegistry> registry, Provider<AudioPolicy> policy, Provider<AudioDeviceConfig> deviceConfig, Provider<AudioDeviceOptions> options) {
        this.module = module;
        this.builder = builder;
        this.attributes = attributes;
        this.context = context;
        this.registry = registry;
        this.policy = policy;
        this.deviceConfig = deviceConfig;
        this.options = options;
    }

    /**
     * module is an AudioDeviceModule passed in alongside the builder function and the other
     * inputs, so RtcModule receives both and its return value is the result.
     */
    public static AudioDeviceModule provide(AudioDeviceModule module, Function1<JavaAudioDeviceModule.Builder, Unit> builder, AudioAttributes attributes, Context context, CloseableRegistry registry, AudioPolicy policy, AudioDeviceConfig deviceConfig, AudioDeviceOptions options) {
        return Preconditions.checkNotNullFromProvides(RtcModule.INSTANCE.audioDeviceModule(module, builder, attributes, context, registry, policy, deviceConfig, options));
    }

    public static AudioDeviceModuleProvider create(Provider<AudioDeviceModule> module, Provider<Function1<JavaAudioDeviceModule.Builder, Unit>> builder, Provider<AudioAttributes> attributes, Provider<Context> context, Provider<CloseableRegistry> registry, Provider<AudioPolicy> policy, Provider<AudioDeviceConfig> deviceConfig, Provider<AudioDeviceOptions> options) {
        return new AudioDeviceModuleProvider(module, builder, attributes, context, registry, policy, deviceConfig, options);
    }

    @Override
    public AudioDeviceModule get() {
        // All eight suppliers are resolved left to right on every call, so each get() calls get()
        // once on every upstream supplier. If any of them throws, RtcModule is never reached.
        return provide(module.get(), builder.get(), attributes.get(), context.get(), registry.get(), policy.get(), deviceConfig.get(), options.get());
    }
}
