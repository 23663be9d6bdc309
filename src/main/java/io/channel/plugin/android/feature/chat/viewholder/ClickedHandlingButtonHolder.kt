/*
 * The workflow button the user clicked, shown as the user's own bubble until the message it sends
 * arrives; the bubble's corners join the user's messages above and below as the options say.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.model.ClickedHandlingButtonItem
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class ClickedHandlingButtonHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    private val textLabel: ChTextView = itemView.findViewById<ChTextView>(R.id.ch_textClickedHandlingButton)!!

    fun bind(item: ClickedHandlingButtonItem, options: MessageRenderOptions) {
        textLabel.text = item.label.orEmpty()
        itemView.setPadding(
            itemView.paddingLeft,
            if (options.isHeadOfContext) itemView.paddingBottom else 0,
            itemView.paddingRight,
            itemView.paddingBottom,
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup): ClickedHandlingButtonHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ch_plugin_item_clicked_handling_button, parent, false)
            return ClickedHandlingButtonHolder(itemView)
        }
    }
}
