/*
 * Converts a list of week time ranges to and from JSON with channelJson.
 */
package app.chat.json

import io.channel.desk.android.domain.model.WeekTimeRange
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class WeekTimeRangeListConverter {
    fun fromJson(value: String?): List<WeekTimeRange> {
        return runCatching {
            value?.let {
                channelJson.decodeFromString<List<WeekTimeRange>>(it)
            }
        }
            .getOrNull()
            .orEmpty()
    }

    fun toJson(list: List<WeekTimeRange?>?): String? {
        // Elements in the list may be null. A null list, or a failure while encoding, gives null.
        return runCatching { list?.let { channelJson.encodeToString(it) } }.getOrNull()
    }
}
