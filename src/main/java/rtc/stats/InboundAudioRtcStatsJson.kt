/*
 * Converts inbound audio stats into a JSONObject with one entry per constructor property, keyed by
 * the property's name.
 */
package rtc.stats

import org.json.JSONObject

fun InboundAudioRtcStats.toJson(): JSONObject {
    // Each value goes through the put overload for its Kotlin type, so ssrc and the byte counts
    // are stored as longs rather than ints.
    return JSONObject().apply {
        put("participantIdentity", participantIdentity)
        put("trackSid", trackSid)
        put("trackSource", trackSource)
        put("trackKind", trackKind)
        put("ssrc", ssrc)
        put("packetsReceived", packetsReceived)
        put("packetsLost", packetsLost)
        put("jitterBufferDelay", jitterBufferDelay)
        put("jitterBufferEmittedCount", jitterBufferEmittedCount)
        put("bytesReceived", bytesReceived)
        put("bytesReceivedTimestamp", bytesReceivedTimestamp)
    }
}
