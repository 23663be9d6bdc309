/*
 * Room converter that stores a list of AssignableUserChatType as a JSON array, with null or
 * unparsable text read back as an empty list.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer

class AssignableUserChatTypeListConverter {
    @TypeConverter
    fun decodeAssignableUserChatTypes(string: String?): List<AssignableUserChatType> {
        return string?.let {
            channelJson.runCatching {
                decodeFromString(ListSerializer(AssignableUserChatType.serializer()), string)
            }.getOrNull()
        } ?: listOf()

    }

    @TypeConverter
    fun encodeAssignableUserChatTypes(assignableUserChatTypes: List<AssignableUserChatType>): String? {
        // A serialization failure yields null, which decodeAssignableUserChatTypes turns back into
        // an empty list.
        return channelJson.runCatching {
            encodeToString(ListSerializer(AssignableUserChatType.serializer()), assignableUserChatTypes)
        }.getOrNull()
    }
}
