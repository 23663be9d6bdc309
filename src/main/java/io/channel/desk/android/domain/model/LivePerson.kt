/*
 * Models a person taking part in a chat, decoded with kotlinx.serialization and exposed through
 * the chat, person, user-type and i18n name interfaces it implements.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.entity.UserTypeEntity
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "name" fills defaultName, and properties with defaults may be absent from the input
 * and still decode.
 */
@Serializable
data class LivePerson(
    val meetId: String,
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val personType: String,
    override val personId: String,
    override val avatarUrl: String,
    override val userType: User.Type? = null,
    @SerialName("name")
    override val defaultName: String = "",
    override val nameDescI18nMap: Map<String, NameDesc>? = null,
    val displayAsChannel: Boolean = false,
) : ChannelChatEntity, Person, UserTypeEntity, NameDescI18nEntity {

    // Serialized, but not part of equals/hashCode/toString/copy
    override val id: String = personId

    /**
     * Declared in the body, so it stays out of equals and copy, and the private setter leaves it
     * read-only outside this class.
     */
    override var defaultDescription: String? = null
        private set
}
