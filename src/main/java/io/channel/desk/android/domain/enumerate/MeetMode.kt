/*
 * Distinguishes audio from video mode, with serial names "audio" and "video" and one check method
 * for each.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetMode {
    @SerialName("audio")
    Audio,

    @SerialName("video")
    Video,
    ;

    fun isAudio(): Boolean {
        return this == Audio
    }

    fun isVideo(): Boolean {
        return this == Video
    }
}
