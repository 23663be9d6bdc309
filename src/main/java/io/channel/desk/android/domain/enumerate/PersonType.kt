/*
 * Lists the person kinds manager, bot and user, plus _Unknown, and parses a string into one of
 * them.
 */
package io.channel.desk.android.domain.enumerate

import quadedex.serialNameOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PersonType {

    @SerialName("manager")
    Manager,

    @SerialName("bot")
    Bot,

    @SerialName("user")
    User,

    _Unknown;

    companion object {
        /**
         * Matching on serial name is exact, so "bot" gives Bot while "Bot" falls back to _Unknown
         * instead of null.
         */
        fun fromString(personType: String): PersonType {
            val type = entries.firstOrNull { it.serialNameOrNull() == personType }
            return type ?: _Unknown
        }
    }
}
