/*
 * Declares the receive-side counters shared by inbound audio and video stats, so callers can read
 * either kind through one type.
 */
package rtc.stats

interface RtcStats {
    val participantIdentity: String
    val trackSid: String
    val packetsReceived: Long
    val packetsLost: Int
    val bytesReceived: Long
    val bytesReceivedTimestamp: Long
    val jitterBufferDelay: Double
    val jitterBufferEmittedCount: Long
}
