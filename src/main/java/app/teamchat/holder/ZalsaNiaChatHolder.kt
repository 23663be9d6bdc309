/*
 * A team chat row: the chat's profile and its title. A tap reports the chat's type and id to the
 * listener through onChatSelected.
 */
package app.teamchat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chatkey.ChatItemListener
import app.chatkey.ChatKey
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.databinding.ItemZalsaNiaChatBinding

class ZalsaNiaChatHolder(
    view: View,
    listener: ChatItemListener,
) : BaseViewHolder2<ItemZalsaNiaChatBinding>(view) {

    private var item: ChatKey? = null

    init {
        itemView.setOnClickListener {
            item?.let { listener.onChatSelected(it.chat.chatType, it.chatId) }
        }
    }

    fun bind(item: ChatKey) {
        this.item = item
        binding.profile.set(item.chat)
        binding.title.text = item.refName
    }

    companion object {
        fun create(parent: ViewGroup, listener: ChatItemListener) = ZalsaNiaChatHolder(
            ItemZalsaNiaChatBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            listener,
        )
    }
}
