/*
 * Pending text message, optionally with a Handling. A new item takes the current time as its
 * modifier, derives its request id from it and starts in WAITING. The recreate methods keep chat,
 * page, time, request id, text and handling and change only the state, so the copy keeps the same
 * keys and stays equal to the original.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.model.api.Handling;

public class SendTextItem extends SendItem {

    private final String text;
    private final Handling handling;

    public SendTextItem(String chatId,
                        String page,
                        String text,
                        Handling handling) {
        // The same timestamp feeds both createdAt and Utils.generateRequestId, so a single call
        // fixes the item's time and its identity together.
        this(chatId, page, System.currentTimeMillis(), text, handling);
    }

    private SendTextItem(String chatId,
                         String page,
                         long modifier,
                         String text,
                         Handling handling) {
        this(
            chatId, page, modifier, Utils.generateRequestId(modifier), SendingState.WAITING, text, handling
        );
    }

    public SendTextItem(String chatId,
                        String page,
                        long modifier,
                        String requestId,
                        SendingState state,
                        String text,
                        Handling handling) {
        super(chatId, page, modifier, requestId, state);

        this.text = text;
        this.handling = handling;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.TEXT;
    }

    public Handling getHandling() {
        return handling;
    }

    @Override
    public Long getPrimaryKey() {
        // Scaled by 10 like DummyItem.createItem keys; for example, createdAt 1700 gives 17000.
        return createdAt * 10L;
    }

    public String getText() {
        return text;
    }

    @Override
    public MessageType getType() {
        return MessageType.SENDING;
    }

    @Override
    public SendItem recreate() {
        // Always resets the state to WAITING, whatever the current state is.
        return new SendTextItem(
                this.getChatId(), this.getPage(), this.createdAt, this.requestId, SendingState.WAITING, this.text, this.handling
        );
    }

    @Override
    public SendItem recreateWithSendingStateOf(SendingState state) {
        return new SendTextItem(
                this.getChatId(), this.getPage(), this.createdAt, this.requestId, state, this.text, this.handling
        );
    }

    @Override
    public boolean shouldShowTempMessage() {
        return true;
    }

}
