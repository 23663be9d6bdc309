/*
 * Assembles the RtcClient from seven inputs: an AuthDataSource, the audio device module, video
 * encoder and decoder factories, PeerConnectionFactory.Options, a CloseableRegistry and an
 * AudioProcessingFactory. get() resolves every provider and passes the values positionally to the
 * static provide, which hands them on to BaseBindingActivity.INSTANCE.provideRtcClient. Adding or
 * removing an input means changing the fields, the constructor, create, provide and get together.
 */
package app.di;

import app.closeable.CloseableRegistry;
import app.rtc.RtcClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.AudioProcessingFactory;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.VideoDecoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;
import livekit.org.webrtc.audio.AudioDeviceModule;

public final class ClientFactory implements Factory<RtcClient> {

    /**
     * Supplies the AuthDataSource, whatever the field name suggests; it becomes the first argument
     * to provideRtcClient.
     */
    private final Provider<AuthDataSource> configProvider;

    private final Provider<AudioDeviceModule> audioModuleProvider;

    private final Provider<VideoEncoderFactory> videoEncoderProvider;

    private final Provider<VideoDecoderFactory> videoDecoderProvider;

    private final Provider<PeerConnectionFactory.Options> optionsProvider;

    /**
     * Supplies the CloseableRegistry that provideRtcClient receives as its sixth argument.
     */
    private final Provider<CloseableRegistry> dispatcherProvider;

    private final Provider<AudioProcessingFactory> audioProcessingProvider;

    public ClientFactory(Provider<AuthDataSource> configProvider, Provider<AudioDeviceModule> audioModuleProvider, Provider<VideoEncoderFactory> videoEncoderProvider, Provider<VideoDecoderFactory> videoDecoderProvider, Provider<PeerConnectionFactory.Options> optionsProvider, Provider<CloseableRegistry> dispatcherProvider, Provider<AudioProcessingFactory> audioProcessingProvider) {
        this.configProvider = configProvider;
        this.audioModuleProvider = audioModuleProvider;
        this.videoEncoderProvider = videoEncoderProvider;
        this.videoDecoderProvider = videoDecoderProvider;
        this.optionsProvider = optionsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.audioProcessingProvider = audioProcessingProvider;
    }

    public static ClientFactory create(Provider<AuthDataSource> configProvider, Provider<AudioDeviceModule> audioModuleProvider, Provider<VideoEncoderFactory> videoEncoderProvider, Provider<VideoDecoderFactory> videoDecoderProvider, Provider<PeerConnectionFactory.Options> optionsProvider, Provider<CloseableRegistry> dispatcherProvider, Provider<AudioProcessingFactory> audioProcessingProvider) {
        return new ClientFactory(configProvider, audioModuleProvider, videoEncoderProvider, videoDecoderProvider, optionsProvider, dispatcherProvider, audioProcessingProvider);
    }

    /**
     * Entry point for callers that already hold all seven inputs; the RtcClient from
     * provideRtcClient passes through Preconditions.checkNotNull before it is returned.
     */
    public static RtcClient provide(AuthDataSource authDataSource, AudioDeviceModule audioDeviceModule, VideoEncoderFactory videoEncoderFactory, VideoDecoderFactory videoDecoderFactory, PeerConnectionFactory.Options options, CloseableRegistry closeableRegistry, AudioProcessingFactory audioProcessingFactory) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideRtcClient(authDataSource, audioDeviceModule, videoEncoderFactory, videoDecoderFactory, options, closeableRegistry, audioProcessingFactory));
    }

    @Override
    public RtcClient get() {
        // Providers are called left to right as Java evaluates arguments, so the AuthDataSource
        // resolves first and the AudioProcessingFactory last. Nothing is kept between calls, so
        // every call resolves all seven inputs again.
        return provide(this.configProvider.get(), this.audioModuleProvider.get(), this.videoEncoderProvider.get(), this.videoDecoderProvider.get(), this.optionsProvider.get(), this.dispatcherProvider.get(), this.audioProcessingProvider.get());
    }
}
