/*
 * Abstract contract for video publishing options: codec and encoding, a nullable backup codec,
 * simulcast, explicit layers and an RTP degradation preference.
 */
package livekit.publish

import livekit.org.webrtc.RtpParameters
import zu0.e0_2
import zu0.h0_2

abstract class VideoPublishSettings {
    abstract val backupCodec: BackupVideoCodec?
    abstract val degradationPreference: RtpParameters.DegradationPreference
    abstract val name: String?
    abstract val simulcast: Boolean
    abstract val layers: List<h0_2>?
    abstract val videoCodec: String?
    abstract val encoding: e0_2?
}
