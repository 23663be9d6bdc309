/*
 * Codec helpers for publishing: a check against a fixed list of supported names, a test of whether
 * the primary codec differs from its backup, and conversion of published tracks into protocol
 * responses.
 */
package livekit.publish

import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.VideoCodec
import livekit.LivekitRtc
import io.livekit.android.room.participant.VideoTrackPublishOptions

/**
 * Only these two names count as supported, and the comparison is exact and case-sensitive.
 */
private val supportedCodecs = listOf(VideoCodec.VP8.codecName, VideoCodec.H264.codecName)

internal fun isSupportedCodec(codec: String): Boolean = isSupportedCodecName(codec)

internal fun VideoTrackPublishOptions.isCodecChanged(): Boolean {
    // With no backup codec the answer is false. With videoCodec vp9 and backup vp8, the answer is
    // true.
    val backupCodec = backupCodec?.codec ?: return false
    return videoCodec != backupCodec
}

private fun isSupportedCodecName(codecName: String): Boolean = supportedCodecs.contains(codecName)

/**
 * Builds one response for each entry of r() whose h() is non-null and skips the rest.
 */
internal fun Participant.getPublishedTracks(): List<LivekitRtc.TrackPublishedResponse> {
    return r().values.mapNotNull { publication ->
        publication.track?.let { track ->
            LivekitRtc.TrackPublishedResponse.newBuilder()
                .A(track.i().id())
                .E(publication.i())
                .build()
        }
    }
}
