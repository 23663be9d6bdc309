/*
 * Obtains the PeerConnectionFactory from an RtcClient, such as the one ClientFactory builds, by
 * handing it to BaseBindingActivity.INSTANCE.providePeerConnectionFactory. get() fetches the
 * RtcClient and forwards it to the static provide.
 */
package app.di;

import app.rtc.RtcClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.PeerConnectionFactory;

public final class PeerConnectionFactoryFactory implements Factory<PeerConnectionFactory> {

    /**
     * Despite its name, this supplies the RtcClient, not a factory.
     */
    private final Provider<RtcClient> factoryProvider;

    public PeerConnectionFactoryFactory(Provider<RtcClient> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static PeerConnectionFactoryFactory create(Provider<RtcClient> factoryProvider) {
        return new PeerConnectionFactoryFactory(factoryProvider);
    }

    public static PeerConnectionFactory provide(RtcClient rtcClient) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.providePeerConnectionFactory(rtcClient));
    }

    @Override
    public PeerConnectionFactory get() {
        return provide(this.factoryProvider.get());
    }
}
