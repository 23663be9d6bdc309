/*
 * The row of buttons a workflow offers the user to answer with, one button a line; a tap hands the
 * button to the listener. An item without buttons, or with its button already clicked, shows none.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HandlingButtonView
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder

class HandlingButtonHolder private constructor(
    itemView: View,
    private val listener: OnHandlingButtonActionListener?,
) : BaseViewHolder(itemView) {

    private val layoutButtons: ViewGroup = itemView.findViewById<ViewGroup>(R.id.ch_layoutHandlingButtonSelector)!!

    fun bind(item: HandlingButtonItem) {
        layoutButtons.removeAllViews()
        val buttons = item.buttons.orEmpty().takeUnless { item.isClicked }.orEmpty()
        layoutButtons.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
        buttons.forEach { button ->
            layoutButtons.addView(HandlingButtonView(itemView.context, button.label.orEmpty()) {
                listener?.onHandlingButtonClick(button)
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup, listener: OnHandlingButtonActionListener?): HandlingButtonHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ch_plugin_item_message_handling_button, parent, false)
            return HandlingButtonHolder(itemView, listener)
        }
    }
}
