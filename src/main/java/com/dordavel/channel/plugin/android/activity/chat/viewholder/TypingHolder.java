/*
 * The row kept at the end of the chat for typing managers. The adapter binds nothing to it, so it
 * stays an empty row.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;

public class TypingHolder extends BaseViewHolder {

    public static TypingHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_plugin_item_message_typing, parent, false);
        return new TypingHolder(itemView);
    }

    private TypingHolder(View itemView) {
        super(itemView);
    }
}
