/*
 * The log that the chat's language changed, with the language it changed to; a tap offers to change
 * it again through the listener.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/**
 * The constructor is private, so holders come only from newInstance, which inflates the row
 * layout.
 */
class ChatLanguageChangeLogHolder private constructor(
    itemView: View,
    private val listener: OnMessageLanguageChangeActionListener?,
) : BaseViewHolder(itemView) {

    /**
     * The !! throws at construction if the inflated row lacks this id.
     */
    private val textLog: ChTextView = itemView.findViewById<ChTextView>(R.id.ch_textLanguage)!!

    /**
     * The text is the "complete" string followed by the item's language in parentheses; for a
     * language "ko" it reads "<complete text> (ko)". The click listener is set again on each bind,
     * so a recycled holder reports its current item.
     */
    fun bind(item: ChatLanguageChangeLogItem) {
        val complete = ResUtils.getString(itemView.context, "ch_language_conversion_complete")
        textLog.text = "$complete (${item.language})"
        itemView.setOnClickListener { listener?.onLanguageChangeClick(item) }
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup, listener: OnMessageLanguageChangeActionListener?): ChatLanguageChangeLogHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ch_plugin_item_message_language_change, parent, false)
            return ChatLanguageChangeLogHolder(itemView, listener)
        }
    }
}
