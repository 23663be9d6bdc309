/*
 * Exposes the VideoTrackConfig held by a ValreToViewModel through its
 * videoTrackConfig() accessor.
 */
package app.di;

import app.media.VideoTrackConfig;
import dagger.internal.Factory;

public final class VideoTrackFactory implements Factory<VideoTrackConfig> {

    /**
     * A direct reference rather than a Provider, so each get() queries this same object.
     */
    private final ValreToViewModel sessionProvider;

    public VideoTrackFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static VideoTrackConfig provide(ValreToViewModel valreToViewModel) {
        // No null check is applied, so a null from the accessor is handed on unchanged.
        return valreToViewModel.videoTrackConfig();
    }

    public static VideoTrackFactory create(ValreToViewModel valreToViewModel) {
        return new VideoTrackFactory(valreToViewModel);
    }

    @Override
    public VideoTrackConfig get() {
        return provide(this.sessionProvider);
    }
}
