/*
 * Holds receive statistics for a remote audio track: the shared RtcStats counters plus the track
 * source, kind and SSRC.
 */
package rtc.stats

data class InboundAudioRtcStats(
    override val participantIdentity: String,
    override val trackSid: String,
    val trackSource: String,
    val trackKind: String,
    val ssrc: Long,
    override val packetsReceived: Long,
    override val packetsLost: Int,
    override val jitterBufferDelay: Double,
    override val jitterBufferEmittedCount: Long,
    override val bytesReceived: Long,
    override val bytesReceivedTimestamp: Long,
) : RtcStats
