/*
 * Exposes the VideoSourceConfig held by a ValreToViewModel by calling its
 * videoSourceConfig() accessor.
 */
package app.di;

import app.video.VideoSourceConfig;
import dagger.internal.Factory;

public final class VideoSourceFactory implements Factory<VideoSourceConfig> {

    /**
     * Stored directly rather than as a Provider, so every get() reads from the same
     * ValreToViewModel.
     */
    private final ValreToViewModel sessionProvider;

    public VideoSourceFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static VideoSourceConfig provide(ValreToViewModel valreToViewModel) {
        // Unlike the BaseBindingActivity-backed factories, the value goes back without
        // Preconditions.checkNotNull.
        return valreToViewModel.videoSourceConfig();
    }

    public static VideoSourceFactory create(ValreToViewModel valreToViewModel) {
        return new VideoSourceFactory(valreToViewModel);
    }

    @Override
    public VideoSourceConfig get() {
        return provide(this.sessionProvider);
    }
}
