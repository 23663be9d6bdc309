package livekit.publish

/**
 * Base class for audio track publish settings.
 */
abstract class AudioTrackPublishSettings {
    /**
     * Target audio encoding bitrate.
     */
    abstract val audioBitrate: Int?

    /**
     * Whether to use **Discontinuous Transmission (DTX)**.
     */
    abstract val dtx: Boolean

    /**
     * Whether to enable **Redundant Audio Data (RED)** for encoding.
     */
    abstract val red: Boolean
}
