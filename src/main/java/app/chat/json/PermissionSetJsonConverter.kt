/*
 * Room converter that stores a Set of Permission values as a JSON array string and reads it back
 * as a non-null set.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class PermissionSetJsonConverter {

    @TypeConverter
    fun toJson(set: Set<Permission>?): String? {
        return set?.let { value ->
            runCatching {
                // Encodes with the Set<Permission?> serializer type; the incoming set holds no
                // nulls, so each element is written as a plain Permission.
                channelJson.encodeToString<Set<Permission?>>(value)
            }.getOrNull()
        }
    }

    @TypeConverter
    fun fromJson(json: String?): Set<Permission> {
        // A null column or undecodable JSON reads as an empty set.
        return json?.let {
            runCatching {
                channelJson.decodeFromString<Set<Permission>>(it)
            }.getOrNull()
        } ?: emptySet()
    }
}
