/*
 * Holds one node of a message's content tree: a type, a raw value and optional child blocks, all
 * fixed at construction. The formatted span and the emoji-only flag start empty and are filled in
 * later by whatever renders the block, so getFormattedSpanMessage returns null until
 * setFormattedSpanMessage has run.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.text.SpannableStringBuilder;

import java.util.List;

public class Block {
    private final String type;
    private final String value;

    private final List<Block> blocks;

    private SpannableStringBuilder formattedSpanMessage;
    /**
     * False until set. Message.hasGiantEmoji reads this flag from a message's sole block.
     */
    private boolean hasOnlyEmoji;

    public Block(
        String type,
        String value,
        List<Block> blocks
    ) {
        this.type = type;
        this.value = value;
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public SpannableStringBuilder getFormattedSpanMessage() {
        return this.formattedSpanMessage;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public boolean hasOnlyEmoji() {
        return this.hasOnlyEmoji;
    }

    public void setFormattedSpanMessage(SpannableStringBuilder formattedSpanMessage) {
        this.formattedSpanMessage = formattedSpanMessage;
    }

    public void setHasOnlyEmoji(boolean hasOnlyEmoji) {
        this.hasOnlyEmoji = hasOnlyEmoji;
    }
}
