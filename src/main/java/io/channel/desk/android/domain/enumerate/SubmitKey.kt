/*
 * Lists submit actions; _Unknown has no serial name, so it serializes under its entry name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SubmitKey {
    @SerialName("approve")
    Approve,

    @SerialName("reject")
    Reject,

    _Unknown
}
