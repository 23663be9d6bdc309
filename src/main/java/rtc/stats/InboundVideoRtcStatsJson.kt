/*
 * Converts inbound video stats into a JSONObject with one entry per constructor property, keyed by
 * the property's name.
 */
package rtc.stats

import org.json.JSONObject

fun InboundVideoRtcStats.toJson(): JSONObject {
    // screenShare is not written; a reader can derive it from the trackSource entry.
    // framesReceived is stored as an int, while the other frame counters are stored as longs.
    return JSONObject().apply {
        put("participantIdentity", participantIdentity)
        put("trackSid", trackSid)
        put("trackSource", trackSource)
        put("trackKind", trackKind)
        put("ssrc", ssrc)
        put("packetsReceived", packetsReceived)
        put("packetsLost", packetsLost)
        put("totalInterFrameDelay", totalInterFrameDelay)
        put("totalSquaredInterFrameDelay", totalSquaredInterFrameDelay)
        put("framesDecoded", framesDecoded)
        put("framesReceived", framesReceived)
        put("framesDropped", framesDropped)
        put("framesPerSecond", framesPerSecond)
        put("freezeCount", freezeCount)
        put("totalFreezesDuration", totalFreezesDuration)
        put("pauseCount", pauseCount)
        put("totalPausesDuration", totalPausesDuration)
        put("bytesReceived", bytesReceived)
        put("bytesReceivedTimestamp", bytesReceivedTimestamp)
        put("frameWidth", frameWidth)
        put("frameHeight", frameHeight)
        // The jitter buffer entries are written last here, whereas the audio conversion writes
        // them before the byte counts.
        put("jitterBufferDelay", jitterBufferDelay)
        put("jitterBufferEmittedCount", jitterBufferEmittedCount)
    }
}
