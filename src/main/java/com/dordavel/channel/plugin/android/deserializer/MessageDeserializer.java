/*
 * Gson deserializer for Message: builds the object with the inherited gson, then parses its blocks
 * with the message's chat ID and marketing and stores the plain text from the result.
 */
package com.dordavel.channel.plugin.android.deserializer;

import com.dordavel.channel.plugin.android.model.etc.BlockParseResult;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.util.message.MessageParseOptions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import io.channel.plugin.android.util.MessageParserUtils;

import java.lang.reflect.Type;

/**
 * Reads a message and renders its blocks once, so that each block carries its styled text and the
 * message its plain text.
 */
public class MessageDeserializer extends AbsMessageDeserializer<Message> {

    /**
     * Built once per deserializer with the builder's defaults and shared by every message it
     * reads.
     */
    private final MessageParseOptions options = MessageParseOptions.MessageParseOptionsBuilder.create().build();

    @Override
    public Message deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Message message = gson.fromJson(json, typeOfT);
        if (message != null) {
            final BlockParseResult result = MessageParserUtils.parseBlocks(message.getBlocks(), message.getChatId(), message.getMarketing(), options);
            // A null result sets plainText to null rather than keeping any value gson read.
            message.setPlainText(result == null ? null : result.getPlainText());
        }
        return message;
    }
}
