/*
 * Builds the VideoDecoderFactory from four inputs: an AuthDataSource, a boolean flag, an
 * EglBase.Context and a second VideoDecoderFactory. How they are combined is left entirely to
 * BaseBindingActivity.INSTANCE.provideVideoDecoderFactory. get() resolves all four providers and
 * passes them to the static provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.VideoDecoderFactory;

public final class VideoDecoderFactoryFactory implements Factory<VideoDecoderFactory> {

    /**
     * Supplies an AuthDataSource, whatever the field name suggests.
     */
    private final Provider<AuthDataSource> contextProvider;

    /**
     * Boxed flag that get() unboxes before calling provide.
     */
    private final Provider<Boolean> enabledProvider;

    private final Provider<EglBase.Context> eglContextProvider;

    /**
     * Supplies a second VideoDecoderFactory, passed to provideVideoDecoderFactory as its last
     * argument.
     */
    private final Provider<VideoDecoderFactory> fallbackProvider;

    public VideoDecoderFactoryFactory(Provider<AuthDataSource> contextProvider, Provider<Boolean> enabledProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoDecoderFactory> fallbackProvider) {
        this.contextProvider = contextProvider;
        this.enabledProvider = enabledProvider;
        this.eglContextProvider = eglContextProvider;
        this.fallbackProvider = fallbackProvider;
    }

    public static VideoDecoderFactoryFactory create(Provider<AuthDataSource> contextProvider, Provider<Boolean> enabledProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoDecoderFactory> fallbackProvider) {
        return new VideoDecoderFactoryFactory(contextProvider, enabledProvider, eglContextProvider, fallbackProvider);
    }

    /**
     * Takes the flag as a primitive boolean, so callers using provide directly cannot pass null;
     * the result goes through Preconditions.checkNotNull.
     */
    public static VideoDecoderFactory provide(AuthDataSource authDataSource, boolean enabled, EglBase.Context context, VideoDecoderFactory videoDecoderFactory) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideVideoDecoderFactory(authDataSource, enabled, context, videoDecoderFactory));
    }

    @Override
    public VideoDecoderFactory get() {
        // booleanValue() unboxes the flag, so a null Boolean from enabledProvider throws
        // NullPointerException here before provide runs. The providers resolve left to right, the
        // AuthDataSource first and the second decoder factory last.
        return provide(this.contextProvider.get(), this.enabledProvider.get().booleanValue(), this.eglContextProvider.get(), this.fallbackProvider.get());
    }
}
