/*
 * The kinds of content the user sends into a chat: text, or files.
 */
package com.dordavel.channel.plugin.android.activity.chat.type;

public enum ContentType {
    TEXT,
    FILE
}
