/*
 * Room converter that writes a list of RemoteAttachment values as one JSON array string and
 * decodes it back when rows load.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class RemoteAttachmentListJsonConverter {

    @TypeConverter
    fun toJson(list: List<RemoteAttachment>?): String? {
        // A null list is stored as null, and any encoding failure is also stored as null instead
        // of aborting the write.
        return list?.let { value ->
            runCatching {
                channelJson.encodeToString(value)
            }.getOrNull()
        }
    }

    @TypeConverter
    fun fromJson(json: String?): List<RemoteAttachment>? {
        return json?.let {
            runCatching {
                channelJson.decodeFromString<List<RemoteAttachment>>(it)
            }.getOrNull()
        }
    }
}
