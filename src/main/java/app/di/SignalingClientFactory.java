/*
 * Builds the SignalingClient on top of an RtcClient by delegating to
 * BaseBindingActivity.INSTANCE.provideSignalingClient; the RtcClient is read from clientProvider
 * on each get().
 */
package app.di;

import app.rtc.RtcClient;
import app.signaling.SignalingClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignalingClientFactory implements Factory<SignalingClient> {

    private final Provider<RtcClient> clientProvider;

    public SignalingClientFactory(Provider<RtcClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static SignalingClientFactory create(Provider<RtcClient> clientProvider) {
        return new SignalingClientFactory(clientProvider);
    }

    /**
     * Usable without an instance when the RtcClient is already in hand; the result passes through
     * Preconditions.checkNotNull.
     */
    public static SignalingClient provide(RtcClient rtcClient) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideSignalingClient(rtcClient));
    }

    @Override
    public SignalingClient get() {
        return provide(this.clientProvider.get());
    }
}
