/*
 * Room converter between AnyMap and its JSON text. Null or unreadable text decodes to
 * AnyMap.Empty, so reads never yield null.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.serialization.core.channelJson

class AnyMapConverter {
    @TypeConverter
    fun decodeAnyMap(string: String?): AnyMap {
        return string?.let {
            channelJson.runCatching {
                decodeFromString(AnyMap.serializer(), it)
            }.getOrNull()
        } ?: AnyMap.Empty
    }

    @TypeConverter
    fun encodeAnyMap(anyMap: AnyMap?): String? {
        // A null map is stored as null, and an encoding failure also yields null.
        if (anyMap == null) return null

        return channelJson.runCatching {
            encodeToString(AnyMap.serializer(), anyMap)
        }.getOrNull()
    }
}
