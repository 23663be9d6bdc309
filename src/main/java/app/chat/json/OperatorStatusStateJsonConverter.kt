/*
 * Lets Room store an OperatorStatusType.State as JSON text and restore it on read, using the same
 * shared Channel Json setup as the other converters.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class OperatorStatusStateJsonConverter {

    @TypeConverter
    fun toJson(operatorStatusTypeState: OperatorStatusType.State?): String? {
        // Null in gives null out, and an encoding failure also yields null, so the column is
        // written empty instead of the write failing.
        return operatorStatusTypeState?.let { value ->
            runCatching {
                channelJson.encodeToString(value)
            }.getOrNull()
        }

    }

    @TypeConverter
    fun fromJson(json: String?): OperatorStatusType.State? {
        return json?.let {
            runCatching {
                channelJson.decodeFromString<OperatorStatusType.State>(json)
            }.getOrNull()
        }
    }
}
