/*
 * Converts HolidayInfo to and from JSON text through channelJson, returning null where
 * kotlinx.serialization would throw.
 */
package app.chat.json

import io.channel.desk.android.domain.model.HolidayInfo
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class HolidayInfoCodec {

    fun toJson(holidayInfo: HolidayInfo?) = holidayInfo?.let {
        runCatching { channelJson.encodeToString(holidayInfo) }.getOrNull()
    }

    /**
     * runCatching catches every Throwable, so broken text reads as null rather than an error.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<HolidayInfo>(string) }.getOrNull()
    }
}
