/*
 * One row of the plug-in chat timeline: a server message, a message being sent, the typing row or
 * a key-only placeholder. Rows are ordered by their keys, and the adapter picks the view holder by
 * getType.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.base.SortableItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

public interface MessageItem extends SortableItem {

    MessageType getType();
}
