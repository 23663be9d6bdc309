/*
 * Tracks one person's read state in a chat: alert and unread counters plus the last read time. It
 * is identified by chat id alone, so getId and getChatId return the same value.
 */
package com.dordavel.channel.plugin.android.model.rest;

import io.channel.desk.android.domain.entity.Entity;

public class Session implements Entity {
    public static final String CLASSNAME = "chatSession";

    private String chatId;
    private String personId;
    private String personType;

    private Integer alert;
    private Long readAt;
    private Integer unread;

    public int getAlert() {
        // Missing counters read as zero here and in getUnread.
        return alert != null ? alert : 0;
    }

    public String getChatId() {
        return chatId;
    }

    @Override
    public String getId() {
        return chatId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonType() {
        return personType;
    }

    public Long getReadAt() {
        return readAt;
    }

    public int getUnread() {
        return unread != null ? unread : 0;
    }
}
