/*
 * Lists the meet types with serial names "call", "team" and "front", plus _Unknown, and offers
 * yes-or-no checks on them.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetType {

    @SerialName("call")
    Call,

    @SerialName("team")
    Team,

    @SerialName("front")
    Front,

    _Unknown,
    ;

    fun isCall(): Boolean {
        return this == Call
    }

    fun isNotCall(): Boolean {
        return isCall().not()
    }

    fun isTeam(): Boolean {
        return this == Team
    }

    fun isNotTeam(): Boolean {
        return isTeam().not()
    }

    fun isFront(): Boolean {
        return this == Front
    }
}
