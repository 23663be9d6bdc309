/*
 * The row kept at the end of the chat for typing managers: its indicator shows while anyone types.
 * It keeps its height while no one types, so the list still lays the row out below full rows.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.TypingItem;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.extension.Views;

public class TypingHolder extends BaseViewHolder {

    public static TypingHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_plugin_item_message_typing, parent, false);
        return new TypingHolder(itemView);
    }

    private final View imageTypingIndicator;

    private TypingHolder(View itemView) {
        super(itemView);
        imageTypingIndicator = itemView.findViewById(R.id.ch_imageTypingIndicator);
    }

    public void bind(TypingItem item) {
        Views.setVisibility(imageTypingIndicator, item.hasTyping(), View.INVISIBLE);
    }
}
