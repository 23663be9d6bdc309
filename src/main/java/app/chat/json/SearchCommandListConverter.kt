/*
 * Room converter that stores a list of SearchCommand as a JSON array. Null or unparsable text
 * decodes to an empty list.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer

class SearchCommandListConverter {
    @TypeConverter
    fun decodeSearchCommands(string: String?): List<SearchCommand> {
        return string?.let {
            channelJson.runCatching {
                decodeFromString(ListSerializer(SearchCommand.serializer()), string)
            }.getOrNull()
        } ?: listOf()

    }

    @TypeConverter
    fun encodeSearchCommands(searchCommands: List<SearchCommand>): String {
        // On failure the empty string is stored, which is not valid JSON and so decodes back to an
        // empty list.
        return channelJson.runCatching {
            encodeToString(ListSerializer(SearchCommand.serializer()), searchCommands)
        }.getOrNull() ?: ""
    }
}
