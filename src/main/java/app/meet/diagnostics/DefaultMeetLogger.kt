/*
 * Records meeting diagnostic events as JSON strings in a local store and uploads them in batches
 * to a remote source. Each logging method starts from createBaseEvent, adds a payload and saves
 * the serialized string. logMetaData saves the session metadata and starts a collector coroutine,
 * kept in the shared job field, that uploads and deletes stored events once 2000 have built up.
 * stopMonitoring cancels that collector and then calls sendLogs, which uploads whatever remains
 * and empties the local store.
 */
package app.meet.diagnostics

import app.channel.remote.CyneTixEventDataSource
import app.cynetix.CyneTixCategory
import app.teamchat.repository.CyneTixRepository
import io.channel.desk.android.domain.model.local.CyneTixMetaData
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DefaultMeetLogger(
    localCyneTixEventDataSource: CyneTixRepository,
    remoteCyneTixEventDataSource: CyneTixEventDataSource
) : MeetLogger {
    /**
     * Set only by logMetaData and cleared by stopMonitoring; it lets stopMonitoring end the batch
     * collector.
     */
    private var job: Job? = null
    private val localDataSource = localCyneTixEventDataSource
    private val remoteDataSource = remoteCyneTixEventDataSource

    /**
     * Every event shares this base: the category enum name in lowercase under "type", plus the
     * wall-clock time in epoch milliseconds.
     */
    private fun createBaseEvent(type: CyneTixCategory): JSONObject {
        return JSONObject().apply {
            put("type", type.name.lowercase())
            put("timestamp", System.currentTimeMillis())
        }
    }

    override suspend fun startMonitoring() {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", "explicitDisconnect")
                    put("reason", "leave")
                })
            }.toString()
        )
    }

    override suspend fun stopMonitoring() {
        // Cancelling first stops the collector in logMetaData from uploading and deleting events
        // while sendLogs takes its own snapshot of the same store.
        job?.cancel()
        job = null
        sendLogs()
    }

    override suspend fun logInboundStats(inboundValues: JSONArray) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.Rtc).apply {
                // JSONObject.put replaces an existing key, so the lowercase category written by
                // createBaseEvent is overwritten and the record's top-level type is "inbound".
                put("type", "inbound")
                // With org.json, putting a null value removes the key, so a null array leaves the
                // record without "value".
                put("value", inboundValues)
            }.toString()
        )
    }

    override suspend fun logRssi(rssi: String?) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.Network).apply {
                put("value", JSONObject().apply {
                    put("type", "cellular")
                    // A null rssi is left out of the payload; the unit is written either way.
                    rssi?.let { put("rssi", it) }
                    put("rssiUnit", "dBm")
                })
            }.toString()
        )
    }

    override suspend fun logMetaData(data: CyneTixMetaData) {
        // coroutineScope returns only after its launched child finishes, so this call stays
        // suspended while the collector runs; cancelling job from stopMonitoring ends the child
        // and lets the call return.
        coroutineScope {
            job = launch {
                // Metadata is saved before collection starts, so sendLogs can fetch it later.
                localDataSource.saveCyneTixMetaData(data)

                localDataSource
                    .observeCyneTixEvents()
                    .conflate()
                    .distinctUntilChanged()
                    .collect { list ->
                        // Upload and purge only once enough events have piled up
                        if (list.size < 2000) return@collect
                        // The batch is tagged with the metadata passed to this call, not a value
                        // fetched from the store.
                        remoteDataSource.saveCyneTixEvent(data, list)
                        // Deleting by the uploaded ids shrinks the stored list; for example, 2000
                        // stored events are sent and removed, and the next upload waits until 2000
                        // new ones have been stored.
                        localDataSource.deleteCyneTixEvents(list.map { it.id })
                    }
            }
        }
    }

    override suspend fun logDeviceLabel(deviceLabel: String) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", "micDeviceChanged")
                    put("value", deviceLabel)
                })
            }.toString()
        )
    }

    override suspend fun logConnectionState(state: String?, disconnectedReason: String?) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.LiveKit).apply {
                put("value", JSONObject().apply {
                    put("type", "connection")
                    put("state", state)
                    disconnectedReason?.let { put("disconnectedReason", it) }
                })
            }.toString()
        )
    }

    override suspend fun logWifiRssi(rssi: String) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.Network).apply {
                put("value", JSONObject().apply {
                    put("type", "wifi")
                    // Unlike logRssi this puts rssi directly, but a null still ends up absent
                    // because put with null removes the key.
                    put("rssi", rssi)
                    put("rssiUnit", "dBm")
                })
            }.toString()
        )
    }

    override suspend fun logDataUsage(totalUsage: String, channelTalkUsage: String) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.Hardware).apply {
                put("value", JSONObject().apply {
                    put("type", "memory")
                    put("totalUsage", totalUsage)
                    put("channelTalkUsage", channelTalkUsage)
                    put("usageUnit", "MB")
                })
            }.toString()
        )
    }

    override suspend fun setAudioLogEnabled(enabled: Boolean) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", if (enabled) "micEnabled" else "micDisabled")
                })
            }.toString()
        )
    }

    override suspend fun setVideoLogEnabled(enabled: Boolean) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", if (enabled) "cameraEnabled" else "cameraDisabled")
                })
            }.toString()
        )
    }

    override suspend fun flushLogs() {
        // Despite its name, this only stores a disconnect event; the upload happens in sendLogs.
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", "explicitDisconnect")
                    put("reason", "endForEveryone")
                })
            }.toString()
        )
    }

    override suspend fun logDataChannelMessage(receivedData: String) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.LiveKit).apply {
                put("value", JSONObject().apply {
                    put("type", "dataChannel")
                    put("data", receivedData)
                })
            }.toString()
        )
    }

    override suspend fun logTrackEvent(
        trackSid: String,
        participantIdentity: String,
        event: String,
        error: String?
    ) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.LiveKit).apply {
                put("value", JSONObject().apply {
                    put("type", "track")
                    put("trackSid", trackSid)
                    put("participantIdentity", participantIdentity)
                    put("event", event)
                    error?.let { put("error", it) }
                })
            }.toString()
        )
    }

    override suspend fun setDataLogEnabled(enabled: Boolean) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.UserEvent).apply {
                put("value", JSONObject().apply {
                    put("type", if (enabled) "screenShareEnabled" else "screenShareDisabled")
                })
            }.toString()
        )
    }

    override suspend fun sendLogs() {
        val meta = localDataSource.getCyneTixMetaData()
        // first() takes a single snapshot of the stored events instead of observing further
        // changes.
        val events = localDataSource.observeCyneTixEvents().first()

        // Events are uploaded only when both metadata and at least one event exist.
        if (meta != null && events.isNotEmpty()) {
            remoteDataSource.saveCyneTixEvent(meta, events)
        }

        // These steps run whether or not an upload happened, so events stored without metadata are
        // discarded. If the remote call throws, the exception propagates and neither step runs.
        localDataSource.clearMeetLogs()
        // Only the ids in the snapshot are deleted, so an event saved after first() returned stays
        // in the store.
        localDataSource.deleteCyneTixEvents(events.map { it.id })
    }

    override suspend fun logOutboundStats(inboundValues: JSONArray) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.Rtc).apply {
                // As in logInboundStats, this overwrites the category in "type", here with
                // "outbound".
                put("type", "outbound")
                put("value", inboundValues)
            }.toString()
        )
    }

    override suspend fun logConnectionQuality(
        participantIdentity: String,
        quality: String,
        event: String
    ) {
        localDataSource.saveCyneTixEvent(
            createBaseEvent(CyneTixCategory.LiveKit).apply {
                put("value", JSONObject().apply {
                    put("type", "participant")
                    put("participantIdentity", participantIdentity)
                    // Quality is added only when present; a null event is also absent, because put
                    // with null removes the key.
                    quality?.let { put("quality", it) }
                    put("event", event)
                })
            }.toString()
        )
    }
}
