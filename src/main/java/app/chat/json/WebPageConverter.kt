/*
 * Converts a WebPage to and from JSON with channelJson, and maps a null input or any failure to
 * null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class WebPageConverter {

    fun fromJson(json: String?): WebPage? {
        return runCatching { json?.let { channelJson.decodeFromString<WebPage>(it) } }.getOrNull()
    }

    fun toJson(webPage: WebPage?): String? {
        return runCatching { webPage?.let { channelJson.encodeToString(it) } }.getOrNull()
    }
}
