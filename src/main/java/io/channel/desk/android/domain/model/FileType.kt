/*
 * Serializable file kind whose encoded values are the lowercase SerialName strings, not the
 * constant names.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FileType {
    @SerialName("image")
    Image,

    @SerialName("video")
    Video,

    @SerialName("audio")
    Audio,

    @SerialName("file")
    File,
}
