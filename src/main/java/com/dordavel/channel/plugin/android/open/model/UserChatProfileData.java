/*
 * The profile values setPage hands over for the chats opened on that page; the map may be null.
 */
package com.dordavel.channel.plugin.android.open.model;

import java.util.Map;

public class UserChatProfileData {

    private final Map<String, Object> data;

    public UserChatProfileData(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
