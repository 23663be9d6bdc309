/*
 * Maps the serialized outcome names joined, missed and rejected to constants, with _Unknown as the
 * default used by MeetEventHistory.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetEventHistoryType {
    @SerialName("joined")
    Joined,

    @SerialName("missed")
    Missed,

    @SerialName("rejected")
    Rejected,

    _Unknown;

    /**
     * Both checks return false for Joined and _Unknown.
     */
    val isMissed: Boolean
        get() = this == Missed

    val isRejected: Boolean
        get() = this == Rejected
}
