/*
 * Converts custom holiday lists to and from JSON text through channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class HolidayCustomListCodec {

    fun toJson(list: List<ChannelHoliday.Custom>?) = list?.let {
        runCatching { channelJson.encodeToString(list) }.getOrNull()
    }

    /**
     * Null, malformed or mismatched text all yield an empty list, never null, so a bad value looks
     * the same as no holidays.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<List<ChannelHoliday.Custom>>(string) }.getOrNull()
    } ?: listOf()
}
