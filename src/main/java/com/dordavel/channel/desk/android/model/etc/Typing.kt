/*
 * Typing is one serializable typing event in a chat, exposing its chat and person fields through
 * ChatEntity and PersonEntity2.
 */
package com.dordavel.channel.desk.android.model.etc

import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.entity.PersonEntity2
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Typing (
    val action: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val personType: PersonType,
    override val personId: String,
    @SerialName("private") val `private`: Boolean?
) : ChatEntity, PersonEntity2 {

    /**
     * Joins chatId, chatType, personId and personType with colons, for example
     * "c1:<chatType>:p1:<personType>", so events with the same key differ only in action or
     * private.
     */
    val key: String
        get() = String.format("%s:%s:%s:%s", chatId, chatType, personId, personType)

    /** When the typing started (epoch ms); not part of equality, so a repeated event matches the first. */
    val createdAt: Long = System.currentTimeMillis()

    companion object {
        // Compile-time constant reachable as Typing.TTL without an instance.
        const val TTL = 15L
    }
}
