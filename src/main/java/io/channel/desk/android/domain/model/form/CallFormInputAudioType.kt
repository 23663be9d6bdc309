/*
 * Lists the audio kinds a call form input's audioType may hold.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
enum class CallFormInputAudioType {
    /**
     * Entries are serialized under the lowercase names "file" and "text".
     */
    @SerialName("file")
    File,

    @SerialName("text")
    Text,
}
