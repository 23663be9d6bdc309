package livekit.publish

/**
 * Default configuration settings for audio tracks.
 */
data class AudioTrackPublishDefaults(
    override val audioBitrate: Int? = AudioPreset.MUSIC.maxBitrate,
    override val dtx: Boolean = true,
    override val red: Boolean = true,
): AudioTrackPublishSettings()
