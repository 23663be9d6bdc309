/*
 * Lists writing kinds, serialized as 'standard', 'custom' or 'email'.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class WritingType {

    @SerialName("standard")
    Standard,

    @SerialName("custom")
    Custom,

    @SerialName("email")
    Email
}
