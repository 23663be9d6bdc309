/*
 * Converts outbound video stats into a JSONObject with one entry per property, keyed by the
 * property's name.
 */
package rtc.stats

import org.json.JSONObject

fun OutboundVideoRtcStats.toJson(): JSONObject {
    return JSONObject().apply {
        put("participantIdentity", participantIdentity)
        put("trackSid", trackSid)
        put("trackSource", trackSource)
        put("trackKind", trackKind)
        put("ssrc", ssrc)
        put("frameWidth", frameWidth)
        put("frameHeight", frameHeight)
        put("bytesSent", bytesSent)
        put("bytesSentTimestamp", bytesSentTimestamp)
    }
}
