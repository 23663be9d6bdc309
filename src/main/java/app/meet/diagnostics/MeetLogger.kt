/*
 * Declares the logging operations that the collectors call through the mediator. They cover
 * monitoring start and stop, connection, track, data channel, signal and usage logs, switches for
 * audio, video and data logging, and sending or flushing the collected logs. Every operation
 * suspends.
 */
package app.meet.diagnostics

import io.channel.desk.android.domain.model.local.CyneTixMetaData
import org.json.JSONArray

interface MeetLogger {
    suspend fun startMonitoring()
    suspend fun stopMonitoring()
    suspend fun logInboundStats(inboundValues: JSONArray)
    suspend fun logOutboundStats(inboundValues: JSONArray)
    suspend fun logRssi(rssi: String?)
    suspend fun logMetaData(cyneTixMetaData: CyneTixMetaData)
    suspend fun logDeviceLabel(deviceLabel: String)
    suspend fun logConnectionState(state: String?, disconnectedReason: String?)
    suspend fun logWifiRssi(rssi: String)
    suspend fun logDataUsage(totalUsage: String, channelTalkUsage: String)
    suspend fun setAudioLogEnabled(enabled: Boolean)
    suspend fun setVideoLogEnabled(enabled: Boolean)
    suspend fun sendLogs()
    suspend fun flushLogs()
    suspend fun logDataChannelMessage(receivedData: String)
    /**
     * TrackLogsCollector passes null for error on every event except a failed subscription.
     */
    suspend fun logTrackEvent(trackSid: String, participantIdentity: String, event: String, error: String?)
    suspend fun setDataLogEnabled(enabled: Boolean)
    suspend fun logConnectionQuality(participantIdentity: String, quality: String, event: String)
}
