/*
 * Uploads meet log events for one meet as a single JSON document. Each stored payload string is
 * parsed back into a JSONObject and sorted by its "type" into an events list or a stats list. Both
 * lists are nested under a flat map of session metadata. The document is serialized once and
 * posted through DeskApi.logMeet, with the channel, chat type, chat id and meet id also passed as
 * separate call arguments. Any failure except cancellation is recorded to Crashlytics and not
 * rethrown, so the caller always sees a normal return.
 */
package app.channel.remote

import app.network5.DeskApi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.error.ChannelError

import quadedex.serialNameOrNull

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import io.channel.desk.android.domain.model.local.CyneTixEventIdAndJsonPayload
import io.channel.desk.android.domain.model.local.CyneTixMetaData

import java.util.concurrent.CancellationException

import org.json.JSONArray
import org.json.JSONObject

class RemoteCyneTixEventDataSourceImpl(private val channelApi: DeskApi): CyneTixEventDataSource {
    override suspend fun saveCyneTixEvent(
        cyneTixMetaData: CyneTixMetaData,
        cyneTixEvents: List<CyneTixEventIdAndJsonPayload>
    ) {
        // Parsing happens before the try block, so a malformed payload string throws a
        // JSONException to the caller instead of being logged.
        val jsonObjects = cyneTixEvents.map { JSONObject(it.jsonPayload) }
        // livekit and user events are sent as "events", everything else as "stats"
        val eventsJson = mutableListOf<JSONObject>()
        val statsJson = mutableListOf<JSONObject>()
        jsonObjects.forEach {
            // getString throws if a payload has no "type" key. Example: payloads typed livekit,
            // rtc and userevent give two events and one stat.
            if (it.getString(KEY_TYPE) == KEY_LIVEKIT || it.getString(KEY_TYPE) == "userevent") {
                eventsJson.add(it)
            } else {
                statsJson.add(it)
            }
        }

        // An enum without a serial name is sent as "_Unknown" rather than null, so chatType and
        // personType are always present.
        val metaData = mapOf(
            "channelId" to cyneTixMetaData.channelId,
            "chatType" to (cyneTixMetaData.chatType.serialNameOrNull() ?: "_Unknown"),
            "chatId" to cyneTixMetaData.chatId,
            "meetId" to cyneTixMetaData.meetId,
            "personType" to (cyneTixMetaData.personType.serialNameOrNull() ?: "_Unknown"),
            "personId" to cyneTixMetaData.personId,
            "participantIdentity" to cyneTixMetaData.participantIdentity,
            "livekitVersion" to cyneTixMetaData.livekitVersion,
            "os" to cyneTixMetaData.os,
            "appVersion" to cyneTixMetaData.appVersion,
            "geoIpCountry" to cyneTixMetaData.geoIpCountry,
            "channelCountry" to cyneTixMetaData.channelCountry,
            "deviceLocale" to cyneTixMetaData.deviceLocale,
            "device" to cyneTixMetaData.device,
            "memorySize" to cyneTixMetaData.memorySize
        )

        val objectJson = JSONObject(metaData)
        objectJson.put("events", JSONArray(eventsJson))
        objectJson.put("stats", JSONArray(statsJson))

        // The whole document is serialized once and sent with a JSON UTF-8 content type.
        val objectString = objectJson.toString()
        val payload = objectString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Only the network call is guarded, so losing a log upload never fails the caller's meet
        // flow.
        try {
            channelApi.logMeet(
                channelId = cyneTixMetaData.channelId,
                chatType = cyneTixMetaData.chatType.toUrl(),
                chatId = cyneTixMetaData.chatId,
                meetId = cyneTixMetaData.meetId,
                payload = payload
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still stops the caller,
            // instead of being logged as an error.
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ChannelError.newInstance(e))
        }
    }

    /**
     * "type" is the field used to route each payload, and "livekit" is one of the two values that
     * send it to events.
     */
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_LIVEKIT = "livekit"
    }
}
