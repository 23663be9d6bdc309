/*
 * Builds the VideoEncoderFactory from four inputs: an AuthDataSource, a boolean flag, an
 * EglBase.Context and a second VideoEncoderFactory. How they are combined is left entirely to
 * BaseBindingActivity.INSTANCE.provideVideoEncoderFactory. get() resolves all four providers and
 * passes them to the static provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.VideoEncoderFactory;

public final class VideoEncoderFactoryFactory implements Factory<VideoEncoderFactory> {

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
     * Supplies a second VideoEncoderFactory, passed to provideVideoEncoderFactory as its last
     * argument.
     */
    private final Provider<VideoEncoderFactory> fallbackProvider;

    public VideoEncoderFactoryFactory(Provider<AuthDataSource> contextProvider, Provider<Boolean> enabledProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoEncoderFactory> fallbackProvider) {
        this.contextProvider = contextProvider;
        this.enabledProvider = enabledProvider;
        this.eglContextProvider = eglContextProvider;
        this.fallbackProvider = fallbackProvider;
    }

    public static VideoEncoderFactoryFactory create(Provider<AuthDataSource> contextProvider, Provider<Boolean> enabledProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoEncoderFactory> fallbackProvider) {
        return new VideoEncoderFactoryFactory(contextProvider, enabledProvider, eglContextProvider, fallbackProvider);
    }

    /**
     * Takes the flag as a primitive boolean, so direct callers cannot pass null; the result goes
     * through Preconditions.checkNotNull.
     */
    public static VideoEncoderFactory provide(AuthDataSource authDataSource, boolean enabled, EglBase.Context context, VideoEncoderFactory videoEncoderFactory) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideVideoEncoderFactory(authDataSource, enabled, context, videoEncoderFactory));
    }

    @Override
    public VideoEncoderFactory get() {
        // booleanValue() unboxes the flag, so a null Boolean from enabledProvider throws
        // NullPointerException before provide is reached. The providers are called left to right,
        // the AuthDataSource first and the second encoder factory last.
        return provide(this.contextProvider.get(), this.enabledProvider.get().booleanValue(), this.eglContextProvider.get(), this.fallbackProvider.get());
    }
}
