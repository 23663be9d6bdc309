/*
 * Hands out the WebRTC VideoEncoderFactory that a ValreToViewModel exposes. provide
 * performs the lookup through getVideoEncoderFactory, and get() applies it to the view model
 * stored at construction, calling the getter again each time.
 */
package app.di;

import livekit.org.webrtc.VideoEncoderFactory;
import dagger.internal.Factory;

public final class VideoEncoderFactoryProvider implements Factory<VideoEncoderFactory> {
    private final ValreToViewModel component;

    public VideoEncoderFactoryProvider(ValreToViewModel component) {
        this.component = component;
    }

    public static VideoEncoderFactoryProvider create(ValreToViewModel component) {
        return new VideoEncoderFactoryProvider(component);
    }

    public static VideoEncoderFactory provide(ValreToViewModel viewModel) {
        return viewModel.getVideoEncoderFactory();
    }

    @Override
    public VideoEncoderFactory get() {
        return provide(component);
    }
}
