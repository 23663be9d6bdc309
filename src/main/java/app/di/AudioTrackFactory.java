/*
 * Exposes the AudioTrackConfig held by a ValreToViewModel through its
 * audioTrackConfig() accessor.
 */
package app.di;

import app.media.AudioTrackConfig;
import dagger.internal.Factory;

public final class AudioTrackFactory implements Factory<AudioTrackConfig> {

    /**
     * A direct reference, not a Provider, so every get() queries this one
     * ValreToViewModel.
     */
    private final ValreToViewModel sessionProvider;

    public AudioTrackFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static AudioTrackConfig provide(ValreToViewModel valreToViewModel) {
        // No null check is applied here, so whatever the accessor returns, null included, goes
        // straight to the caller.
        return valreToViewModel.audioTrackConfig();
    }

    public static AudioTrackFactory create(ValreToViewModel valreToViewModel) {
        return new AudioTrackFactory(valreToViewModel);
    }

    @Override
    public AudioTrackConfig get() {
        return provide(this.sessionProvider);
    }
}
