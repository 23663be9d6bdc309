/*
 * Wraps a server Message as a chat list item, exposing its time, ordering keys, sender and message
 * type, and deciding whether a neighbouring item came from the same sender. A null message yields
 * zero times, an empty secondary key and UNKNOWN type.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Initializer;

public class ChatMessageItem extends ConnectableMessageItem implements MessageItem {

    private Message message;

    @Initializer
    public ChatMessageItem(Message message) {
        this.message = message;
    }

    @Override
    public Long getCreatedAt() {
        return this.message != null ? this.message.getCreatedAt() : 0;
    }

    public Message getMessage() {
        return this.message;
    }

    public String getPersonId() {
        // When the message is displayed as the channel, the sender id and type are hidden as null,
        // so isSamePerson compares such messages by those nulls rather than by their real sender.
        return this.message != null && !this.message.getDisplayAsChannel() ? this.message.getPersonId() : null;
    }

    public String getPersonType() {
        return this.message != null && !this.message.getDisplayAsChannel() ? this.message.getPersonType() : null;
    }

    @Override
    public Long getPrimaryKey() {
        if (this.message != null) return this.message.getCreatedAt();
        return 0L;
    }

    @Override
    public String getSecondaryKey() {
        if (this.message != null) return this.message.getId();
        return "";
    }

    @Override
    public MessageType getType() {
        // Null is mapped to "" because a switch on a null String throws; "" then falls through to
        // UNKNOWN.
        String personType = this.message != null && this.message.getPersonType() != null
                ? this.message.getPersonType()
                : "";

        switch (personType) {
            case "user":    return MessageType.USER;
            case "manager": case "bot": return MessageType.HOST;
            default: return MessageType.UNKNOWN;
        }
    }

    @Override
    public boolean isSamePerson(Object item) {
        if (item instanceof ChatMessageItem) {
            ChatMessageItem chatItem = (ChatMessageItem) item;
            return CompareUtils.isSame(this.getPersonType(), chatItem.getPersonType()) &&
                    CompareUtils.isSame(this.getPersonId(), chatItem.getPersonId());

        } else if (item instanceof SendItem) {
            // A pending send counts as the same sender only when this message comes from a user
            // and is not displayed as the channel, since getPersonType is null in that case.
            return CompareUtils.isSame("user", this.getPersonType());

        } else if (item instanceof ClickedHandlingButtonItem) {
            ClickedHandlingButtonItem clickedHandlingButtonItem = (ClickedHandlingButtonItem) item;
            // A clicked button item joins a user message only when it carries a request id.
            return clickedHandlingButtonItem.getRequestId() != null &&
                    CompareUtils.isSame("user", this.getPersonType());

        } else {
            return false;
        }

    }
}
