/*
 * Contract the chat history list is driven through: bulk loads or merges of chats with their
 * sessions, single chat or session upserts and deletes, clearing, and counting.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.UserChat
import app.medium.MediumIdentity
import chathistory.ChatWithSession

interface CalteVikDataSource {

	fun updateChat(chat: UserChat, delete: Boolean)

	fun replaceEntries(entries: List<ChatWithSession>)

	fun clear()

	fun getChatCount(): Int

	fun replaceAll(entries: List<ChatWithSession>, mediums: List<MediumIdentity>)

	fun updateSession(session: ChatSession, delete: Boolean)
}
