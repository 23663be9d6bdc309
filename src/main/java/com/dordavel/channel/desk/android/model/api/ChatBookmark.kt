/*
 * Serializable bookmark that ties an optional owning person to a chat within a channel, exposed
 * through the Entity, ChannelChatEntity and PersonEntity interfaces.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
class ChatBookmark(
    override val id: String = "",
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val personType: String? = null,
    override val personId: String? = null,
    val bookmarkKey: String? = null,
    val version: Long? = null,
) : Entity, ChannelChatEntity, PersonEntity {

   /**
    * True only when both the person type and the person id equal the stored ones; nulls compare
    * equal, so a bookmark with no owner matches isOwnedBy(null, null).
    */
   fun isOwnedBy(personType: String?, personId: String?) =
       personType == this.personType && personId == this.personId
}
