/*
 * Counts who reacted with one emoji and extracts manager ids from the reactors' person keys.
 */
package com.dordavel.channel.plugin.android.model.rest;

import java.util.ArrayList;
import java.util.List;

public class Reaction {
    private static String MANAGER_PREFIX = "manager-";

    private String emojiName;
    private List<String> personKeys;

    public int getCount() {
        return personKeys != null ? personKeys.size() : 0;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public List<String> getManagerIds() {
        List<String> ids = new ArrayList<>();

        if (personKeys != null) {
            for (String personKey : personKeys) {
                // A key counts only if it starts with the manager prefix and has something after
                // it, and the prefix is cut off. For example, manager-42 gives 42, while a bare
                // manager- and user-7 are skipped.
                if (personKey.startsWith(MANAGER_PREFIX) && personKey.length() > MANAGER_PREFIX.length()) {
                    ids.add(personKey.substring(MANAGER_PREFIX.length()));
                }
            }
        }

        return ids;
    }
}
