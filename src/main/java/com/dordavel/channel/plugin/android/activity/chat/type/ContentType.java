/*
 * The kinds of content the user sends into a chat: text, or files. Each is valid, that is, has its
 * own send queue in the chat manager.
 */
package com.dordavel.channel.plugin.android.activity.chat.type;

public enum ContentType {
    TEXT,
    FILE;

    public boolean isValid() {
        return true;
    }
}
