/*
 * Abstract contract for video publishing options: codec and encoding, a nullable backup codec,
 * simulcast, explicit layers and an RTP degradation preference.
 */
package livekit.publish

import livekit.org.webrtc.RtpParameters
import io.livekit.android.room.track.VideoEncoding
import io.livekit.android.room.track.VideoPreset

abstract class VideoPublishSettings {
    abstract val backupCodec: BackupVideoCodec?
    abstract val degradationPreference: RtpParameters.DegradationPreference
    abstract val name: String?
    abstract val simulcast: Boolean
    abstract val layers: List<VideoPreset>?
    abstract val videoCodec: String?
    abstract val encoding: VideoEncoding?
}
