/*
 * Converts a Form to and from JSON text through channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class FormCodec {

    fun toJson(form: Form?) = form?.let {
        runCatching { channelJson.encodeToString(form) }.getOrNull()
    }

    /**
     * Null input and any decoding error both return null, so callers must handle a missing form.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<Form>(string) }.getOrNull()
    }
}
