/*
 * Lists the states a meet message can be in, mapped to lowercase wire names for kotlinx
 * serialization, with two checks on transcription status.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageMeetState {
    @SerialName("live")
    Live,

    @SerialName("ended")
    Ended,

    @SerialName("transcribed")
    Transcribed,

    @SerialName("transcribing")
    Transcribing,

    @SerialName("transcribeFailed")
    TranscribeFailed,

    /**
     * Unknown has no SerialName, so it is encoded by its constant name.
     */
    Unknown,
    ;

    val isTranscribeFailed: Boolean
        get() = this == TranscribeFailed

    val isTranscribing: Boolean
        get() = this == Transcribing

    val isLive: Boolean
        get() = this == Live
}
