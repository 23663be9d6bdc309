/*
 * Room converter that stores a string list as a JSON array. Null or unparsable text decodes to an
 * empty list.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class StringListConverter {
    @TypeConverter
    fun decodeStringList(string: String?): List<String> {
        return string?.let {
            channelJson.runCatching {
                decodeFromString(ListSerializer(String.serializer()), it)
            }.getOrNull()
        } ?: emptyList()
    }

    @TypeConverter
    fun encodeStringList(list: List<String>?): String? {
        // Null and empty lists are stored differently: null stays null while emptyList() becomes
        // "[]", yet both decode to an empty list.
        if (list == null) return null

        return channelJson.runCatching {
            encodeToString(ListSerializer(String.serializer()), list)
        }.getOrNull()
    }
}
