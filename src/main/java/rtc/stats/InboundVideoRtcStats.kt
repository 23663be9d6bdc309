/*
 * Holds receive statistics for a remote video track. It combines the shared RtcStats counters with
 * frame counts, inter-frame delay totals, freeze and pause totals, and frame dimensions.
 */
package rtc.stats

data class InboundVideoRtcStats(
    override val participantIdentity: String,
    override val trackSid: String,
    val trackSource: String,
    val trackKind: String,
    val ssrc: Long,
    override val packetsReceived: Long,
    override val packetsLost: Int,
    override val bytesReceived: Long,
    override val bytesReceivedTimestamp: Long,
    override val jitterBufferDelay: Double,
    override val jitterBufferEmittedCount: Long,
    val totalInterFrameDelay: Double,
    val totalSquaredInterFrameDelay: Double,
    val framesDecoded: Long,
    val framesReceived: Int,
    val framesDropped: Long,
    val framesPerSecond: Double,
    val freezeCount: Long,
    val totalFreezesDuration: Double,
    val pauseCount: Long,
    val totalPausesDuration: Double,
    val frameWidth: Long,
    val frameHeight: Long,
) : RtcStats {
    /**
     * Computed once at construction, and true only for the exact string SCREEN_SHARE. Because it
     * is declared in the body, the data class leaves it out of equals, hashCode, copy and
     * toString.
     */
    val screenShare: Boolean = trackSource == "SCREEN_SHARE"
}
