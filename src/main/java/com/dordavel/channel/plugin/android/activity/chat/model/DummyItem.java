/*
 * Key-only list item of UNKNOWN type, built either from a string key or as a send-file item with
 * primary key Long.MAX_VALUE and an empty secondary key.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

public class DummyItem implements MessageItem {

    private Long primaryKey;
    private String secondaryKey;

    public DummyItem(Long primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    public static DummyItem createItem(String key) {
        if (key == null) return null;

        try {
            // The first 13 characters are parsed and scaled by 10, so "1234567890123x" gives
            // 12345678901230. A shorter or non-numeric key throws, and null is returned.
            Long newPK = Long.valueOf(key.substring(0, 13)) * 10L;
            return new DummyItem(newPK, key);

        } catch (Exception e) {
            return null;
        }
    }

    public static DummyItem createSendFileItem() {
        return new DummyItem(Long.MAX_VALUE, "");
    }

    @Override
    public Long getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public String getSecondaryKey() {
        return secondaryKey;
    }

    @Override
    public MessageType getType() {
        return MessageType.UNKNOWN;
    }

}
