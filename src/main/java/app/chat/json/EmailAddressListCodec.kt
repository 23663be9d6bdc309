/*
 * Converts email address lists to and from JSON text through channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class EmailAddressListCodec {

    /**
     * A null list or an encoding failure gives null, while an empty list still encodes, as "[]".
     */
    fun toJson(list: List<EmailAddress>?) = list?.let {
        runCatching { channelJson.encodeToString(list) }.getOrNull()
    }

    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<List<EmailAddress>>(string) }.getOrNull()
    } ?: listOf()
}
