/*
 * Two serializable states, each mapped to the lowercase name given in its SerialName annotation.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class LiveMeetState {
    @SerialName("engaged")
    Engaged,

    @SerialName("waiting")
    Waiting,
}
