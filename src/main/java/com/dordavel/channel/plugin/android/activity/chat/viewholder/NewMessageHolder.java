/*
 * Row holder for the unread-messages divider, adding nothing to BaseViewHolder beyond inflating
 * its layout.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;

public class NewMessageHolder extends BaseViewHolder {

    public static NewMessageHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached so the list adds the row itself, while the parent still supplies the
        // layout parameters.
        View itemView = inflater.inflate(R.layout.ch_plugin_item_message_unread_divider, parent, false);
        return new NewMessageHolder(itemView);
    }

    private NewMessageHolder(View itemView) {
        super(itemView);
    }
}
