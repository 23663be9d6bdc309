/*
 * Room converter that keeps a list of OperatorStatusType.Type values as one JSON array string.
 * Unlike the nullable converters, reading always returns a non-null list.
 */
package app.chat.json

import androidx.room.TypeConverter
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class OperatorStatusTypeListJsonConverter {

    @TypeConverter
    fun toJson(operatorStatusTypeTypes: List<OperatorStatusType.Type>?): String? {
        return operatorStatusTypeTypes?.let { value ->
            runCatching {
                channelJson.encodeToString(value)
            }.getOrNull()
        }
    }

    @TypeConverter
    fun fromJson(json: String?): List<OperatorStatusType.Type> {
        // A null column and undecodable JSON both give an empty list, so readers never see null
        // here, though toJson can still write null.
        return json?.let {
            runCatching {
                channelJson.decodeFromString<List<OperatorStatusType.Type>>(json)
            }.getOrNull() ?: emptyList()
        } ?: emptyList()
    }
}
