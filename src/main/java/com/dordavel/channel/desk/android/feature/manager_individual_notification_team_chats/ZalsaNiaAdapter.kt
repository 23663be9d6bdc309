/*
 * RecyclerView adapter that turns a ZalsaNiaInfo into a flat list of section headers and chat
 * rows, and also acts as the presenter's model. showZalsaNia builds the team, direct and group
 * sections in that order and submits them, so the diff callback computes the updates.
 * getItemViewType maps each row class to a view type. onCreateViewHolder builds either a header
 * holder or a chat holder wired to the shared listener adapter, and onBindViewHolder binds the
 * matching holder.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import chatclick.OnTeamChatItemClickListener
import app.teamchat.holder.ZalsaNiaChatHolder
import app.chatkey.ChatKey
import com.dordavel.channel.desk.android.databinding.ItemTeamChatNotificationSettingHeaderBinding
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import app.recycler.ListRecyclingAdapter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import chatlist.ChatEntry as TeamChatEntry
import chatlist.ChatLists as ZalsaNiaInfo

class ZalsaNiaAdapter(
    private val context: Context,
    onClickTeamChatItemClickListener: OnTeamChatItemClickListener
) : ListRecyclingAdapter<TeamChatListItem, TeamChatNotificationViewHolder<out ViewBinding>>(ZalsaNiaDiffCallback()), ZalsaNiaModel
{
    // One listener adapter is shared by every chat holder, so every click reaches the
    // constructor's callback with the chat type and id.
    private val listenerAdapter = ZalsaNiaListenerAdapter(onClickTeamChatItemClickListener)

    override fun showZalsaNia(chats: ZalsaNiaInfo) {
        val titles = Defaults.teamChatSectionTitles()
        // For example, two team chats, no direct chats and one group give a header, two entries, a
        // header and one entry; the empty direct section adds nothing.
        val items = buildSection(chats.all, titles.teamTitle().resolveString(context)) +
                buildSection(chats.important, titles.directTitle().resolveString(context)) +
                buildSection(chats.none, titles.groupTitle().resolveString(context))
        submitList(items)
    }

    override fun onBindViewHolder(holder: TeamChatNotificationViewHolder<out ViewBinding>, position: Int) {
        // The as? casts skip binding when a holder's class does not match its row, instead of
        // throwing. Chat rows get a ChatKey built from the entry's chat and refName, with null as
        // its second argument.
        when (val item = getItem(position)) {
            is SettingHeaderItem -> (holder as? TeamChatNotificationSettingHeaderViewHolder)
                ?.bind(item.title)
            is TeamChatEntryItem -> (holder as? TeamChatItemViewHolder)
                ?.bindItem(ChatKey(item.entry.chat, null, item.entry.title))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamChatNotificationViewHolder<out ViewBinding> {
        return when (viewType) {
            VIEW_TYPE_SETTING_HEADER -> TeamChatNotificationSettingHeaderViewHolder(
                ItemTeamChatNotificationSettingHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )

            VIEW_TYPE_CHAT_ITEM -> {
                val delegate = ZalsaNiaChatHolder.create(parent, listenerAdapter)
                TeamChatItemViewHolder(delegate)
            }

            else -> {
                // Any unknown view type falls back to a chat row holder.
                val delegate = ZalsaNiaChatHolder.create(parent, listenerAdapter)
                TeamChatItemViewHolder(delegate)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SettingHeaderItem -> VIEW_TYPE_SETTING_HEADER
            is TeamChatEntryItem -> VIEW_TYPE_CHAT_ITEM
        }
    }

    // A section gets its header only when it has entries
    private fun buildSection(entries: List<TeamChatEntry>, title: String): List<TeamChatListItem> {
        val header = if (entries.isEmpty()) emptyList() else listOf(SettingHeaderItem(title))
        return header + entries.map { TeamChatEntryItem(it) }
    }

    private class ZalsaNiaDiffCallback : DiffUtil.ItemCallback<TeamChatListItem>() {
        /**
         * Headers match by title text and entries match by chat id; a header never matches an
         * entry.
         */
        override fun areItemsTheSame(oldItem: TeamChatListItem, newItem: TeamChatListItem): Boolean {
            return when {
                oldItem is SettingHeaderItem && newItem is SettingHeaderItem -> oldItem.title == newItem.title
                oldItem is TeamChatEntryItem && newItem is TeamChatEntryItem -> oldItem.entry.chat.id == newItem.entry.chat.id
                else -> false
            }
        }

        /**
         * Header rows always report changed contents, so DiffUtil rebinds them whenever their
         * titles match.
         */
        override fun areContentsTheSame(oldItem: TeamChatListItem, newItem: TeamChatListItem): Boolean {
            return when {
                oldItem is TeamChatEntryItem && newItem is TeamChatEntryItem ->
                    areEntryContentsSame(oldItem.entry, newItem.entry)

                else -> false
            }
        }

        private fun areEntryContentsSame(oldEntry: TeamChatEntry, newEntry: TeamChatEntry): Boolean {
            // An entry counts as unchanged only when refName matches and both chats are direct
            // chats with equal managerIds or groups with equal icons. Any other chat class always
            // counts as changed.
            if (oldEntry.title != newEntry.title) return false
            val oldChat = oldEntry.chat
            val newChat = newEntry.chat
            return when {
                oldChat is DirectChat && newChat is DirectChat -> oldChat.managerIds == newChat.managerIds
                oldChat is Group && newChat is Group -> oldChat.icon == newChat.icon
                else -> false
            }
        }
    }

    // View type ids returned by getItemViewType and switched on in onCreateViewHolder.
    private companion object {
        const val VIEW_TYPE_SETTING_HEADER = 0
        const val VIEW_TYPE_CHAT_ITEM = 1
    }
}
