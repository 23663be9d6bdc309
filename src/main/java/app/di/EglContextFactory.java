/*
 * Derives an EglBase.Context from the EglBase supplied by its provider, leaving the work to
 * BaseBindingActivity.INSTANCE.provideEglContext.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livekit.org.webrtc.EglBase;

public final class EglContextFactory implements Factory<EglBase.Context> {

    private final Provider<EglBase> eglBaseProvider;

    public EglContextFactory(Provider<EglBase> eglBaseProvider) {
        this.eglBaseProvider = eglBaseProvider;
    }

    public static EglContextFactory create(Provider<EglBase> eglBaseProvider) {
        return new EglContextFactory(eglBaseProvider);
    }

    public static EglBase.Context provide(EglBase eglBase) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideEglContext(eglBase));
    }

    @Override
    public EglBase.Context get() {
        // The EglBase is fetched on every call, so the context returned follows whatever EglBase
        // the provider yields at that moment.
        return provide(this.eglBaseProvider.get());
    }
}
