/*
 * Base for messages the user is still sending, carrying a chat id, a page, a request id that
 * identifies the send, its sending state and a creation time. Subclasses supply the content type,
 * the primary key and how to rebuild themselves with a new state. Equality and sender grouping are
 * shared here.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.enumerate.SendingState;

public abstract class SendItem extends ConnectableMessageItem implements MessageItem {

    private final String chatId;
    private final String page;

    protected final String requestId;
    protected final SendingState state;
    protected final Long createdAt;

    protected SendItem(String chatId,
                       String page,
                       long modifier,
                       String requestId,
                       SendingState state) {
        this(chatId, page, modifier, requestId, state, 0);
    }

    protected SendItem(String chatId,
                       String page,
                       long modifier,
                       String requestId,
                       SendingState state,
                       int timeOffset) {
        // createdAt is the modifier plus timeOffset; the five-argument constructor passes 0, so in
        // that case createdAt equals the modifier.
        this.createdAt = modifier + timeOffset;
        this.requestId = requestId;
        this.state = state;
        this.chatId = chatId;
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SendItem) {
            SendItem sendItem = (SendItem) o;
            // Two send items are equal when their request ids match, whatever their state or
            // content, so a rebuilt copy with a new state still equals the original.
            return this.requestId.equals(sendItem.requestId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return requestId != null ? requestId.hashCode() : 0;
    }

    public String getChatId() {
        return chatId;
    }

    public abstract ContentType getContentType();

    @Override
    public Long getCreatedAt() {
        return createdAt;
    }

    public String getPage() {
        return page;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String getSecondaryKey() {
        return requestId;
    }

    public SendingState getState() {
        return state;
    }

    @Override
    public boolean isSamePerson(Object item) {
        // Any two pending sends are treated as one sender. Server messages join only if they are
        // of USER type, and button items only if they carry a request id.
        if (item instanceof SendItem) {
            return true;
        } else if (item instanceof ChatMessageItem) {
            return ((ChatMessageItem) item).getType() == MessageType.USER;
        } else if (item instanceof ClickedHandlingButtonItem) {
            return ((ClickedHandlingButtonItem) item).getRequestId() != null;
        }

        return false;
    }

    public abstract SendItem recreate();
    public abstract SendItem recreateWithSendingStateOf(SendingState state);

    public abstract boolean shouldShowTempMessage();
}
