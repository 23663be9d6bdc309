/*
 * Converts a list of custom form inputs to and from JSON with channelJson. The element type is
 * given explicitly. A null input and any failure both return null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class CustomFormInputListConverter {
    fun toJson(customFormInputs: List<CustomFormInput>?): String? {
        return runCatching { customFormInputs?.let { channelJson.encodeToString<List<CustomFormInput>>(it) } }.getOrNull()
    }

    fun fromJson(json: String?): List<CustomFormInput>? {
        return runCatching { json?.let { channelJson.decodeFromString<List<CustomFormInput>>(it) } }.getOrNull()
    }
}
