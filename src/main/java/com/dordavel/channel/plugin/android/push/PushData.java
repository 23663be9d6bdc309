/*
 * A fixed snapshot of a push payload's string fields, read once from a Bundle, where any missing
 * key becomes null. ChannelPushManager checks the provider through isChannelPluginMessage, and
 * NotificationFactory reads the other fields to build the message, tap extras and avatar.
 */
package com.dordavel.channel.plugin.android.push;

import android.os.Bundle;
import android.text.TextUtils;

@SuppressWarnings("WeakerAccess")
class PushData {

    private static final String CHANNEL_IO = "Channel.io";

    private String avatarUrl;
    private String channelId;
    private String chatId;
    private String message;
    private String personId;
    private String personType;
    private String provider;

    PushData(Bundle bundle) {
        this.provider = bundle.getString("provider");
        this.channelId = bundle.getString("channelId");
        this.personType = bundle.getString("personType");
        this.personId = bundle.getString("personId");
        this.avatarUrl = bundle.getString("avatarUrl");
        this.chatId = bundle.getString("chatId");
        this.message = bundle.getString("message");
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessage() {
        return message;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonType() {
        return personType;
    }

    public boolean isChannelPluginMessage() {
        // True only when provider is exactly "Channel.io". The check is case-sensitive, and null
        // or empty gives false.
        return !TextUtils.isEmpty(provider) && provider.equals(CHANNEL_IO);
    }
}
