/*
 * The placeholder row that closes the timeline below every other row; the message before it
 * always shows its time.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

public class ChatPlaceholderItem implements MessageItem {

    @Override
    public Long getPrimaryKey() {
        // Below the typing row, above only the send-file dummy's Long.MAX_VALUE.
        return 9223372036854775806L;
    }

    @Override
    public String getSecondaryKey() {
        return MessageType.PLACEHOLDER.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.PLACEHOLDER;
    }
}
