/*
 * A user chat as the server answers for it: the chat, the user's session in it (when they last
 * read it), its latest message, its messages (oldest first) and the managers and bots who wrote
 * them, which it puts into their stores as it arrives.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore

class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
) : BaseRepo {
    override fun update() {
        managers?.let { ManagerStore.get().managers.upsert(it) }
        bots?.let { BotStore.get().bots.upsert(it) }
    }
}
