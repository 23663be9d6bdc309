/*
 * Maps chat content kinds to and from their string values. toString returns the stored value, so
 * fromString(type.toString()) gives back the same constant, and null or unrecognised strings
 * become NONE.
 */
package com.dordavel.channel.plugin.android.activity.common.chat;

public enum ChatContentType {
    USER_CHAT("USER_CHAT"),
    SUPPORT_BOT_CHAT("SUPPORT_BOT"),
    NONE("NONE");

    private String value;

    ChatContentType(String value) {
        this.value = value;
    }

    public static ChatContentType fromString(String value) {
        if (value == null) {
            return NONE;
        }

        switch (value) {
            case "USER_CHAT":
                return USER_CHAT;
            case "SUPPORT_BOT":
                return SUPPORT_BOT_CHAT;
            default:
                return NONE;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
