/*
 * Collects the choices for publishing one audio track and turns them into protocol flags. Both dtx
 * and red default on, and the bitrate defaults to null.
 */
package livekit.publish

import io.livekit.android.room.track.Track
import livekit.LivekitModels

/**
 * Detailed configuration for publishing audio tracks.
 */
data class AudioTrackPublishOptions(
    override val name: String? = null,

    override val audioBitrate: Int? = null,

    override val dtx: Boolean = true,

    override val red: Boolean = true,

    /**
     * Source of the audio track.
     */
    val source: Track.Source? = null,

    override val stream: String? = null,

    val preconnect: Boolean = false,
): AudioTrackPublishSettings(), TrackPublishable {
    /**
     * Copies bitrate, dtx and red from any settings object, such as AudioTrackPublishDefaults.
     * Because only those fields are copied, preconnect always keeps its default of false here.
     */
    constructor(
        name: String? = null,
        base: AudioTrackPublishSettings,
        source: Track.Source? = null,
        stream: String? = null,
    ) : this(
        name = name,
        audioBitrate = base.audioBitrate,
        dtx = base.dtx,
        red = base.red,
        source = source,
        stream = stream,
    )

    /**
     * Returns an empty set when dtx is on and preconnect is off, so flags mark only departures
     * from the defaults.
     */
    internal fun getPublishFlags(): Set<LivekitModels.AudioTrackFeature> {
        val set = mutableSetOf<LivekitModels.AudioTrackFeature>()
        // Because dtx defaults on, TF_NO_DTX is added only when it has been turned off.
        if (!dtx) {
            set.add(LivekitModels.AudioTrackFeature.TF_NO_DTX)
        }
        if (preconnect) {
            set.add(LivekitModels.AudioTrackFeature.TF_PRECONNECT_BUFFER)
        }
        return set
    }
}
