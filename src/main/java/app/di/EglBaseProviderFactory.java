/*
 * Exposes the EglBase held by a ValreToViewModel through its eglBase() accessor, with
 * no null check.
 */
package app.di;

import dagger.internal.Factory;
import livekit.org.webrtc.EglBase;

public final class EglBaseProviderFactory implements Factory<EglBase> {

    /**
     * A direct reference rather than a Provider, so every get() reads from the same
     * ValreToViewModel.
     */
    private final ValreToViewModel sessionProvider;

    public EglBaseProviderFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static EglBaseProviderFactory create(ValreToViewModel valreToViewModel) {
        return new EglBaseProviderFactory(valreToViewModel);
    }

    public static EglBase provide(ValreToViewModel valreToViewModel) {
        return valreToViewModel.eglBase();
    }

    @Override
    public EglBase get() {
        return provide(this.sessionProvider);
    }
}
