/*
 * The log row that the chat's language changed: the language it changed to, placed in the timeline
 * at the time of the change.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.open.option.Language;

public class ChatLanguageChangeLogItem implements MessageItem {

    private final Language language;
    private final long createdAt;

    public ChatLanguageChangeLogItem(Language language, long createdAt) {
        this.language = language;
        this.createdAt = createdAt;
    }

    public Language getLanguage() {
        return language;
    }

    @Override
    public Long getPrimaryKey() {
        return createdAt * 10L;
    }

    @Override
    public String getSecondaryKey() {
        return MessageType.LANGUAGE_CHANGE_LOG.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.LANGUAGE_CHANGE_LOG;
    }
}
