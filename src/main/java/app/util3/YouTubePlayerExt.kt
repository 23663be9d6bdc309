/*
 * Loads the video at the start second when canLoad is true, otherwise only cues it.
 */
package app.util3

import go.f_2

fun f_2.loadOrCueVideo(canLoad: Boolean, videoId: String, startSeconds: Float) {
    if (canLoad) {
        loadVideo(videoId, startSeconds)
    } else {
        cueVideo(videoId, startSeconds)
    }
}
