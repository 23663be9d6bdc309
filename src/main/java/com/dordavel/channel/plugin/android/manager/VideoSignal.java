/*
 * Immutable pairing of a video id with the VideoState that ChatVideoManager emits for it, such as
 * PAUSE when another video starts.
 */
package com.dordavel.channel.plugin.android.manager;

public class VideoSignal {
    private final String videoId;
    private final VideoState state;

    public VideoSignal(String videoId, VideoState state) {
        this.videoId = videoId;
        this.state = state;
    }

    public VideoState getState() {
        return state;
    }

    public String getVideoId() {
        return videoId;
    }
}
