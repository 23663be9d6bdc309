/*
 * Room converter that stores a SearchCommandHistory.Type as a JSON object with an isTeam flag and
 * a value. Decoding uses that flag to pick the Team or User serializer and falls back to Team.Chat
 * on any failure.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SearchCommandHistoryConverter {
    @TypeConverter
    fun decodeSearchCommandHistoryType(string: String?): SearchCommandHistory.Type {
        // Null input, or text that is not a JSON object, leaves json null, which ends at the
        // Team.Chat return below.
        val json = string?.let {
            channelJson.runCatching {
                decodeFromString(JsonObject.serializer(), string)
            }.getOrNull()
        }

        // A missing isTeam, or one that is not true or false, counts as true, so an object holding
        // only a value is read as a Team type.
        val isTeam = json?.get("isTeam")?.jsonPrimitive?.booleanOrNull ?: true
        val value = json?.get("value") ?: return SearchCommandHistory.Type.Team.Chat

        return if (isTeam) {
            channelJson.runCatching {
                    jsonForDeserialize.decodeFromJsonElement(SearchCommandHistory.Type.Team.serializer(), value)
                }.getOrNull() ?: SearchCommandHistory.Type.Team.Chat
            } else {
                channelJson.runCatching {
                    jsonForDeserialize.decodeFromJsonElement(SearchCommandHistory.Type.User.serializer(), value)
                }.getOrNull() ?: SearchCommandHistory.Type.Team.Chat
            }
        }

    @TypeConverter
    fun encodeSearchCommandHistoryType(type: SearchCommandHistory.Type?): String {
        val json = buildJsonObject {
            // A null type writes isTeam as false and a JSON null value.
            put("isTeam", type is SearchCommandHistory.Type.Team)
            put("value", type?.toString())
        }

        return channelJson.encodeToString(JsonObject.serializer(), json)
    }
}
