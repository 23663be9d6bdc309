/*
 * Holds send statistics for a local video track. It does not implement RtcStats, whose counters
 * are all receive-side.
 */
package rtc.stats

data class OutboundVideoRtcStats(
    val participantIdentity: String,
    val trackSid: String,
    val trackSource: String,
    val trackKind: String,
    val ssrc: Long,
    val frameWidth: Long,
    val frameHeight: Long,
    val bytesSent: Long,
    val bytesSentTimestamp: Long,
)
