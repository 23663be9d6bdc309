/*
 * Hands out the WebRTC VideoDecoderFactory that a ValreToViewModel exposes. The static
 * provide does the lookup through getVideoDecoderFactory, and get() applies it to the view model
 * stored at construction, reading the getter again on each call.
 */
package app.di;

import livekit.org.webrtc.VideoDecoderFactory;
import dagger.internal.Factory;

public final class VideoDecoderFactoryProvider implements Factory<VideoDecoderFactory> {
    private final ValreToViewModel component;

    public VideoDecoderFactoryProvider(ValreToViewModel component) {
        this.component = component;
    }

    public static VideoDecoderFactoryProvider create(ValreToViewModel component) {
        return new VideoDecoderFactoryProvider(component);
    }

    public static VideoDecoderFactory provide(ValreToViewModel viewModel) {
        return viewModel.getVideoDecoderFactory();
    }

    @Override
    public VideoDecoderFactory get() {
        return provide(component);
    }
}
