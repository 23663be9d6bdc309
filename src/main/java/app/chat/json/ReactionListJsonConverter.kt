/*
 * Room converter that keeps a list of Reaction values as a single JSON array string and restores
 * the list on read.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class ReactionListJsonConverter {

    @TypeConverter
    fun toJson(reactions: List<Reaction>?): String? {
        return reactions?.let { value ->
            runCatching {
                channelJson.encodeToString(value)
            }.getOrNull()
        }
    }

    @TypeConverter
    fun fromJson(json: String?): List<Reaction>? {
        // Both directions are nullable: a null column and JSON that fails to decode both read as
        // null, not as an empty list.
        return json?.let {
            runCatching {
                channelJson.decodeFromString<List<Reaction>>(it)
            }.getOrNull()
        }
    }
}
