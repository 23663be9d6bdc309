package livekit.publish

import io.livekit.android.room.track.VideoEncoding

/**
 * Specifies the backup codec used as a fallback for the primary codec.
 */
data class BackupVideoCodec(
    /**
     * Name of the codec to use as a backup. For example, "vp8" or "h264".
     */
    val codec: String = "vp8",
    /**
     * The video encoding to apply to the backup codec.
     */
    val encoding: VideoEncoding? = null,
    /**
     * Indicates whether **simulcast** encoding should be applied for this video.
     */
    val simulcast: Boolean = true,
)
