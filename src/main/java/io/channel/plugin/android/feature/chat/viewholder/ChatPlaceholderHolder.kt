/*
 * The row at the top of a chat that has no messages yet: it tells the user to write the first one.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class ChatPlaceholderHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    private val textDescription: ChTextView = itemView.findViewById<ChTextView>(R.id.ch_viewChatPlaceholderDescription)!!

    fun bind() {
        textDescription.text = ResUtils.getString(itemView.context, "ch_chat_empty_description")
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup): ChatPlaceholderHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ch_holder_item_chat_placeholder, parent, false)
            return ChatPlaceholderHolder(itemView)
        }
    }
}
