/*
 * Produces the EglBase given to the rest of the graph by passing an upstream EglBase and a
 * CloseableRegistry to BaseBindingActivity.INSTANCE.provideEglBase. get() resolves both providers
 * and forwards them to the static provide.
 */
package app.di;

import app.closeable.CloseableRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.EglBase;

public final class EglBaseFactory implements Factory<EglBase> {

    private final Provider<EglBase> eglBaseProvider;

    private final Provider<CloseableRegistry> closeableRegistryProvider;

    public EglBaseFactory(Provider<EglBase> eglBaseProvider, Provider<CloseableRegistry> closeableRegistryProvider) {
        this.eglBaseProvider = eglBaseProvider;
        this.closeableRegistryProvider = closeableRegistryProvider;
    }

    public static EglBaseFactory create(Provider<EglBase> eglBaseProvider, Provider<CloseableRegistry> closeableRegistryProvider) {
        return new EglBaseFactory(eglBaseProvider, closeableRegistryProvider);
    }

    public static EglBase provide(EglBase eglBase, CloseableRegistry closeableRegistry) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideEglBase(eglBase, closeableRegistry));
    }

    @Override
    public EglBase get() {
        // Each call resolves both providers again; whether repeated calls share one EglBase
        // depends on how those providers and this binding are scoped, since this class keeps no
        // copy.
        return provide(this.eglBaseProvider.get(), this.closeableRegistryProvider.get());
    }
}
