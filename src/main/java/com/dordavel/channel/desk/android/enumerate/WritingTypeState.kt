/*
 * Writing availability states, serialized by kotlinx serialization as the lowercase names given in
 * SerialName.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WritingTypeState {
    @SerialName("available")
    Available,
    @SerialName("unavailable")
    Unavailable,
    @SerialName("unsupported")
    Unsupported
}
