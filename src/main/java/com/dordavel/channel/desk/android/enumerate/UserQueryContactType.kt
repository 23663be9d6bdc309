/*
 * Contact channels that a user query can target, serialized as phone or email.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserQueryContactType {
    @SerialName("phone") Phone,
    @SerialName("email") Email,
}
