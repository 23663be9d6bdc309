/*
 * Enum of two phone number kinds, stored by their serial names rather than their constant names.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserPhoneNumberType {
    /**
     * Renaming these constants leaves the serialized strings unchanged.
     */
    @SerialName("mobileNumber")
    MobileNumber,

    @SerialName("landlineNumber")
    LandlineNumber,
}
