/*
 * Lists the selectable alert sounds, each read and written by kotlinx serialization under its
 * lowercase name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetAlertSound {

    @SerialName("cute")
    Cute,

    @SerialName("basic")
    Basic,

    @SerialName("marimba")
    Marimba,

    @SerialName("gentle")
    Gentle,
}
