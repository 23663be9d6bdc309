/*
 * Lets Room store an OperatorStatusType column as JSON text through the shared Channel Json
 * instance, and decodes it back when rows are read.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class OperatorStatusJsonConverter {

    @TypeConverter
    fun toJson(operatorStatusType: OperatorStatusType?): String? {
        return operatorStatusType?.let { value ->
            runCatching {
                channelJson.encodeToString(value)
            }.getOrNull()
        }

    }

    @TypeConverter
    fun fromJson(json: String?): OperatorStatusType? {
        return json?.let {
            // Malformed or unreadable JSON yields null instead of throwing, so a bad stored value
            // loads as a missing status.
            runCatching {
                channelJson.decodeFromString<OperatorStatusType>(json)
            }.getOrNull()
        }
    }
}
