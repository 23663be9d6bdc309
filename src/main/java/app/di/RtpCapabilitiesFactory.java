/*
 * Supplies a function from MediaStreamTrack.MediaType to RtpCapabilities, built by
 * BaseBindingActivity.INSTANCE.provideRtpCapabilitiesGetter from a PeerConnectionFactory; get()
 * fetches the factory from its provider first.
 */
package app.di;

import app.functional.OneArgFunction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.RtpCapabilities;

public final class RtpCapabilitiesFactory implements Factory<OneArgFunction<MediaStreamTrack.MediaType, RtpCapabilities>> {

    private final Provider<PeerConnectionFactory> factoryProvider;

    public RtpCapabilitiesFactory(Provider<PeerConnectionFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static RtpCapabilitiesFactory create(Provider<PeerConnectionFactory> factoryProvider) {
        return new RtpCapabilitiesFactory(factoryProvider);
    }

    /**
     * Returns a OneArgFunction rather than capabilities, so callers apply it once per media type,
     * say once for audio and once for video, instead of this binding choosing one type in advance;
     * the function passes through Preconditions.checkNotNull.
     */
    public static OneArgFunction<MediaStreamTrack.MediaType, RtpCapabilities> provide(PeerConnectionFactory peerConnectionFactory) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideRtpCapabilitiesGetter(peerConnectionFactory));
    }

    @Override
    public OneArgFunction<MediaStreamTrack.MediaType, RtpCapabilities> get() {
        return provide(this.factoryProvider.get());
    }
}
