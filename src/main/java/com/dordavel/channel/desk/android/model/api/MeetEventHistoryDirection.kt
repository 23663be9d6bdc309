/*
 * Maps the serialized direction names incoming and outgoing to constants, with _Unknown as the
 * default used by MeetEventHistory.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetEventHistoryDirection {
    @SerialName("incoming")
    Incoming,

    @SerialName("outgoing")
    Outgoing,

    _Unknown;

    /**
     * True only for Outgoing; _Unknown answers false to both checks.
     */
    val isIOutgoing: Boolean
        get() = this == Outgoing

    val isIncoming: Boolean
        get() = this == Incoming
}
