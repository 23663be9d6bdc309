/*
 * Channel states, each with a serial name. Two derived flags sort them into an available group and
 * a blocked group.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ChannelState {
    @SerialName("indebted")
    Indebted,

    @SerialName("preIndebted")
    PreIndebted,

    @SerialName("banned")
    Banned,

    @SerialName("active")
    Active,

    @SerialName("waiting")
    Waiting,

    @SerialName("removed")
    Removed,

    @SerialName("restricted")
    Restricted,
    ;

    /**
     * No entry is both available and blocked. Removed is in neither group, so a false isAvailable
     * does not imply isBlocked.
     */
    val isAvailable: Boolean
        get() = listOf(
            Active,
            PreIndebted,
            Waiting,
        ).contains(this)

    /**
     * True only for Indebted, Restricted and Banned. PreIndebted counts as available, not blocked.
     */
    val isBlocked: Boolean
        get() = listOf(
            Indebted,
            Restricted,
            Banned,
        ).contains(this)
}
