/*
 * Shows a date string as the header row of the recent chats list. The Factory inflates the header
 * layout without attaching it to the parent, and bind writes the date into the header text.
 */
package app.ui.recentchats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2 as BaseViewHolder
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderRecentChatsHeaderBinding

class RecentChatsHeaderHolder(itemView: View) : BaseViewHolder<HolderRecentChatsHeaderBinding>(itemView) {

    fun bind(date: String) {
        binding.headerText.text = date
    }

    companion object Factory {
        fun create(parent: ViewGroup): RecentChatsHeaderHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.holderRecentChatsHeader, parent, false)
            return RecentChatsHeaderHolder(itemView = view)
        }
    }
}
