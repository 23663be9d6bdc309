/*
 * Finds whose profile a message shows: the manager or bot that wrote it, looked up in their
 * stores by the message's person type and id. Messages shown as the channel, and messages of any
 * other person type, give null.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore

object ProfileSelector {

    @JvmStatic
    fun getMessageAuthorProfile(message: Message): ProfileEntity? {
        if (message.displayAsChannel) return null
        val personId = message.personId ?: return null

        return when (message.personType) {
            "manager" -> ManagerStore.get().managers.get(personId)
            "bot" -> BotStore.get().bots.get(personId)
            else -> null
        }
    }
}
