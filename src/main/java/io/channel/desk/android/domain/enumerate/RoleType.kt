/*
 * Lists member role kinds for serialization and gives each a rank for ordering.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class RoleType {

    @SerialName("owner")
    Owner,

    @SerialName("basic")
    Basic,

    @SerialName("custom")
    Custom,

    _Unknown;

    /**
     * An ascending sort puts Owner (0) first and _Unknown (Int.MAX_VALUE) after every named role.
     */
    val sortPriority: Int
        get() = when (this) {
            Owner -> 0
            Basic -> 1
            Custom -> 2
            _Unknown -> Int.MAX_VALUE
        }
}
