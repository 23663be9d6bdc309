/*
 * Keeps the user's chats with their sessions, last messages and the people in them, and turns them
 * into ChatMessageContentItems, newest first. A response replaces the chats it knows; socket data,
 * sessions, messages and people update them one at a time, and each change resolves the items
 * again and hands them to onItemsResolvedAtBackground. initialize takes the channel, the default
 * bot and the people already in the stores; reset forgets the chats.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore

class ChatMessageItemsProducer(
    private val onItemsResolvedAtBackground: (List<ChatMessageContentItem>) -> Unit,
) {
    private val userChats = linkedMapOf<String, UserChat>()
    private val sessions = mutableMapOf<String, Session>()
    private val messages = mutableMapOf<String, Message>()
    private val managers = mutableMapOf<String, Manager>()
    private val bots = mutableMapOf<String, Bot>()
    private var channel: Channel? = null
    private var defaultBotId: String? = null

    fun initialize() {
        channel = ChannelStore.get().channelState.get()
        defaultBotId = BotStore.get().defaultBotId.get()
        managers.putAll(ManagerStore.get().managers.get())
        bots.putAll(BotStore.get().bots.get())
    }

    fun reset() {
        userChats.clear()
        sessions.clear()
        messages.clear()
    }

    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        reset()
        userChats.forEach { this.userChats[it.id] = it }
        sessions.forEach { session -> session.chatId?.let { this.sessions[it] = session } }
        messages.forEach { putMessage(it) }
        managers.forEach { this.managers[it.id] = it }
        bots.forEach { this.bots[it.id] = it }
        resolveItems()
    }

    fun handleUserChatSocketData(userChat: UserChat, message: Message?, manager: Manager?, bot: Bot?) {
        userChats[userChat.id] = userChat
        message?.let { putMessage(it) }
        manager?.let { managers[it.id] = it }
        bot?.let { bots[it.id] = it }
        resolveItems()
    }

    fun handleUserSocketData(userChat: UserChat, session: Session?, message: Message?, manager: Manager?, bot: Bot?) {
        session?.let { sessions[userChat.id] = it }
        handleUserChatSocketData(userChat, message, manager, bot)
    }

    /** A null session drops the one held for the chat. */
    fun handleSession(chatId: String, session: Session?) {
        if (session == null) sessions.remove(chatId) else sessions[chatId] = session
        resolveItems()
    }

    fun handleMessage(message: Message) {
        putMessage(message)
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    fun handleDefaultBotId(id: String?) {
        defaultBotId = id
        resolveItems()
    }

    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(chatId)
        resolveItems()
    }

    fun resolveItems() {
        onItemsResolvedAtBackground(
            userChats.values.map(::toItem).sortedByDescending { it.updatedAt }
        )
    }

    private fun putMessage(message: Message) {
        val id = message.id ?: return
        messages[id] = message
    }

    /** The newest message held for the chat: its front message, or one that came after it. */
    private fun lastMessageOf(userChat: UserChat): Message? =
        messages.values.filter { it.chatId == userChat.id }.maxByOrNull { it.createdAt ?: 0L }

    private fun toItem(userChat: UserChat): ChatMessageContentItem {
        val message = lastMessageOf(userChat)
        val author = when {
            message == null || message.displayAsChannel -> null
            message.personType == "manager" -> managers[message.personId]
            message.personType == "bot" -> bots[message.personId]
            else -> null
        }
        val profile = author
            ?: userChat.assigneeId?.let { managers[it] }
            ?: defaultBotId?.let { bots[it] }
        val name = when (profile) {
            is Manager -> profile.name
            is Bot -> profile.name
            else -> channel?.name
        }
        return ChatMessageContentItem(userChat, message, sessions[userChat.id], profile, name)
    }
}
