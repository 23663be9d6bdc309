/*
 * Keeps the chat history as a SortedList ordered by UserChatSortedListCallback, plus maps from
 * chat id to chat, from chat id to session, and from medium key to medium. Data-source calls
 * update the maps and the list together. The SortedList notifies this adapter of its own changes,
 * and binding joins each chat with its session and medium by key.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import app.extensions.replaceAllEntries
import app.extensions.runIfNull
import app.medium.MediumIdentity
import app.recycler.RecyclingAdapter
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.UserChat
import chathistory.ChatWithSession
import java.util.HashMap
import kotlin.math.min

class CalteVikAdapter(

    private val maxDisplayItemCount: Int = -1,
    private val listener: (UserChat) -> Unit

) : RecyclingAdapter<CalteVikViewHolder>(),
	CalteVikDataSource {

	private val items = SortedList(UserChat::class.java, UserChatSortedListCallback(this))
	private val chatsById = HashMap<String, UserChat>()
	private val sessionsByChatId = HashMap<String, ChatSession?>()
	private val mediumsByKey = HashMap<String, MediumIdentity>()

	override fun clear()
	{
		items.clear()
		chatsById.clear()
		sessionsByChatId.clear()
	}

	override fun getChatCount(): Int
	{
		return items.size()
	}

	override fun replaceEntries(entries: List<ChatWithSession>)
	{
		chatsById.putAll(entries.associate { it.userChat.id to it.userChat })
		sessionsByChatId.putAll(entries.associate { it.userChat.id to it.session })
		items.addAll(entries.map { it.userChat })
	}

	override fun replaceAll(entries: List<ChatWithSession>, mediums: List<MediumIdentity>)
	{
		// associate keeps the last entry for each id, so duplicate ids collapse to one, and items
		// is then rebuilt from the chatsById values.
		chatsById.replaceAllEntries(entries.associate { it.userChat.id to it.userChat })
		sessionsByChatId.replaceAllEntries(entries.associate { it.userChat.id to it.session })
		mediumsByKey.replaceAllEntries(mediums.associateBy { it.mediumKey })
		items.replaceAll(chatsById.values)
	}

	override fun updateChat(chat: UserChat, delete: Boolean)
	{
		if (delete)
		{
			chatsById.remove(chat.id)?.let { items.remove(it) }
			sessionsByChatId.remove(chat.id)
			return
		}

		// A known chat is found by id, located in the list, replaced in place and recorded, while
		// position stays null when the id is unknown or its old chat is no longer in items.
		val position = chatsById[chat.id]
			?.let(items::indexOf)
			?.takeIf { it >= 0 }
			?.also { items.updateItemAt(it, chat) }
			?.also { chatsById[chat.id] = chat }

		// Chat not listed yet: insert it into the sorted list
		position.runIfNull()
		{
			chatsById[chat.id] = chat
			items.add(chat)
		}
	}

	override fun updateSession(session: ChatSession, delete: Boolean)
	{
		val chatId = session.chatId
			?: return

		if (delete)
			sessionsByChatId.remove(chatId)
		else
			sessionsByChatId[chatId] = session

		// Only the row is rebound, because sessions play no part in the id order, and nothing is
		// notified when the chat is not listed.
		chatsById[chatId]
			?.let(items::indexOf)
			?.takeIf { it >= 0 }
			?.let(::notifyItemChanged)
	}

	override fun getItemCount(): Int
	{
		// A negative limit means every item is shown
		return when
		{
			// With a limit of 5 and 12 chats, 5 rows show; with 3 chats, 3 rows show.
			maxDisplayItemCount < 0 -> items.size()
			else                    -> min(maxDisplayItemCount, items.size())
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalteVikViewHolder
	{
		return CalteVikViewHolder.create(parent, listener)
	}

	override fun onBindViewHolder(holder: CalteVikViewHolder, position: Int)
	{
		// Session and medium may be absent and are passed on as null.
		val userChat = items.get(position)
		val session = sessionsByChatId[userChat.id]
		val medium = mediumsByKey[userChat.mediumKey]

		holder.bind(userChat, session, medium)
	}
}
