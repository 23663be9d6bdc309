/*
 * Single list entry gathering everyone currently typing, kept sorted by creation time whenever a
 * typing is upserted. Its primary and secondary keys are the same constants for every instance,
 * and each mutator returns this so calls can be chained.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.desk.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypingItem implements MessageItem {

    private List<Typing> typings = new ArrayList<>();

    public TypingItem() {
    }

    @Override
    public Long getPrimaryKey() {
        // The same constant for every instance, and lower than the Long.MAX_VALUE key used by
        // DummyItem.createSendFileItem.
        return 9223372036854775805L;
    }

    @Override
    public String getSecondaryKey() {
        // Threshold item will always be unique.
        return MessageType.TYPING.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.TYPING;
    }

    public List<Typing> getTypings() {
        // Returns the live internal list, so changes made through it affect this item.
        return typings;
    }

    public boolean hasMoreThanFour() {
        // True at four or more entries, so exactly four already counts.
        return this.typings.size() >= 4;
    }

    public boolean hasTyping() {
        return !this.typings.isEmpty();
    }

    public TypingItem removeTyping(Typing typingToRemove) {
        // By key: a typing's stop differs from its start in action, so it is never equal to it.
        this.typings.removeIf(typing -> typing.getKey().equals(typingToRemove.getKey()));
        return this;
    }

    public TypingItem setTypings(List<Typing> typings) {
        this.typings.clear();
        this.typings.addAll(typings);
        return this;
    }

    public TypingItem upsertTyping(Typing typingToUpsert) {
        // Membership uses Typing.equals; an equal entry already present is kept as it is, not
        // replaced by the new one.
        if(!this.typings.contains(typingToUpsert)) {
            // If typing is not included, add it
            this.typings.add(typingToUpsert);
        }

        // Keep typings sorted by createdAt timestamp
        Collections.sort(this.typings, (typing1, typing2) -> {
            return CompareUtils.compare(typing1.getCreatedAt(), typing2.getCreatedAt());
        });

        return this;
    }

}
