/*
 * Gson deserializer for TranslationRepo: builds it with the inherited gson and runs the block
 * parser with no chat ID and no marketing.
 */
package com.dordavel.channel.plugin.android.deserializer;

import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.util.message.MessageParseOptions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import io.channel.plugin.android.util.MessageParserUtils;

import java.lang.reflect.Type;

/**
 * Reads a translation and renders its blocks, as a message's own blocks are.
 */
public class TranslationRepoDeserializer extends AbsMessageDeserializer<TranslationRepo> {

    /**
     * Default options, built once.
     */
    private final MessageParseOptions options = MessageParseOptions.MessageParseOptionsBuilder.create().build();

    @Override
    public TranslationRepo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TranslationRepo repo = gson.fromJson(json, typeOfT);
        if (repo != null) {
            // The parse result is discarded, so no plain text is stored; only what the call does
            // to the blocks themselves remains.
            MessageParserUtils.parseBlocks(repo.getBlocks(), null, null, options);
        }
        return repo;
    }
}
