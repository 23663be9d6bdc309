/*
 * Exposes the WebRTC PeerConnectionFactory.Options that a ValreToViewModel returns from
 * getPeerConnectionFactoryOptions. The view model is fixed at construction, and every get() calls
 * that getter again, so callers receive whatever it returns at call time; nothing is stored here.
 */
package app.di;

import livekit.org.webrtc.PeerConnectionFactory;
import dagger.internal.Factory;

public final class PeerConnectionOptionsProvider implements Factory<PeerConnectionFactory.Options> {
    private final ValreToViewModel component;

    public PeerConnectionOptionsProvider(ValreToViewModel component) {
        this.component = component;
    }

    public static PeerConnectionOptionsProvider create(ValreToViewModel component) {
        return new PeerConnectionOptionsProvider(component);
    }

    public static PeerConnectionFactory.Options provide(ValreToViewModel viewModel) {
        return viewModel.getPeerConnectionFactoryOptions();
    }

    @Override
    public PeerConnectionFactory.Options get() {
        return provide(component);
    }
}
