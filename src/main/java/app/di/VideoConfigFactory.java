/*
 * Supplies the VideoConfig from BaseBindingActivity.INSTANCE.provideVideoConfig(), which takes no
 * inputs, through one shared factory instance.
 */
package app.di;

import app.media.VideoConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoConfigFactory implements Factory<VideoConfig> {

    /**
     * Holder defers building the shared factory until create() is first called; class
     * initialization guarantees a single instance.
     */
    private static final class Holder {

        private static final VideoConfigFactory INSTANCE = new VideoConfigFactory();
    }

    public static VideoConfigFactory create() {
        return Holder.INSTANCE;
    }

    public static VideoConfig provide() {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideVideoConfig());
    }

    @Override
    public VideoConfig get() {
        return provide();
    }
}
