/*
 * Deserializes a NestedMessage with the base class's Gson, then parses its blocks using the
 * welcome-message options and stores the resulting plain text on it. If Gson yields null, for
 * example for a JSON null, that null is returned and no parsing is done.
 */
package com.dordavel.channel.plugin.android.deserializer;

import android.text.TextUtils;

import com.dordavel.channel.plugin.android.model.etc.BlockParseResult;
import com.dordavel.channel.plugin.android.util.MessageUtils;
import com.dordavel.channel.plugin.android.util.message.MessageParseOptions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import io.channel.plugin.android.model.api.NestedMessage;
import io.channel.plugin.android.util.MessageParserUtils;

import java.lang.reflect.Type;

public class NestedMessageDeserializer extends AbsMessageDeserializer<NestedMessage> {

    private final MessageParseOptions options;

    public NestedMessageDeserializer() {
        // Options are fetched once per deserializer and reused for every message it parses.
        options = MessageUtils.getWelcomeMessageOption();
    }

    /**
     * Turns both a missing parse result and an empty plain text into null, so a message never
     * carries "" as its plain text.
     */
    private String getPlainText(BlockParseResult result) {
        if (result == null || TextUtils.isEmpty(result.getPlainText())) {
            return null;
        } else {
            return result.getPlainText();
        }
    }

    @Override
    public NestedMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Parses with the inner Gson from AbsMessageDeserializer, not with the context, using the
        // requested type as given.
        NestedMessage message = gson.fromJson(json, typeOfT);
        if (message != null) {
            // The two null arguments are passed straight to the parser alongside the blocks and
            // options.
            final BlockParseResult result = MessageParserUtils.parseBlocks(message.getBlocks(), null, null, options);
            message.setPlainText(getPlainText(result));
        }
        return message;
    }

}
