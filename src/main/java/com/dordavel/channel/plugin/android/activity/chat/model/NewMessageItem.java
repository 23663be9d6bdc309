/*
 * The divider that marks where unread messages begin: it sits at the time the user last read the
 * chat, so the list orders it between the read and the unread messages.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

public class NewMessageItem implements MessageItem {

    private final long lastReadAt;

    public NewMessageItem(long lastReadAt) {
        this.lastReadAt = lastReadAt;
    }

    @Override
    public Long getPrimaryKey() {
        return lastReadAt;
    }

    @Override
    public String getSecondaryKey() {
        // One divider per chat, so the type name is a key no message id can take.
        return MessageType.NEW_MESSAGE_DIVIDER.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.NEW_MESSAGE_DIVIDER;
    }
}
