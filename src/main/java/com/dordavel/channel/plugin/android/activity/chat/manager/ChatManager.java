/*
 * Keeps one send manager per chat id in a static map and returns a no-op manager whenever the
 * registry is not initialized or the id is null. initialize must run before get can create real
 * managers. release turns the registry off again, releases every manager and empties the map,
 * while remove releases the manager of a single chat.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import java.util.HashMap;

public class ChatManager {
    private static boolean initialized = false;
    private static ChatManagerInterface emptyChatManager = new EmptyChatManager();
    private static HashMap<String, ChatManagerInterface> chatManagers = new HashMap<>();

    public static ChatManagerInterface get(String chatId) {
        if (!initialized || chatManagers == null || chatId == null) {
            return emptyChatManager;
        }

        ChatManagerInterface chatManager = chatManagers.get(chatId);

        if (chatManager != null) {
            return chatManager;
        }

        // Created lazily on the first get for a chat id and reused afterwards, so every caller for
        // one chat shares the same queues and listener.
        ChatManagerInterface newChatManager = new RealChatManager(chatId);
        chatManagers.put(chatId, newChatManager);

        return newChatManager;
    }

    public static void initialize() {
        initialized = true;
    }

    public static void release() {
        initialized = false;

        if (chatManagers != null) {
            for (ChatManagerInterface chatManager : chatManagers.values()) {
                if (chatManager != null) {
                    chatManager.release();
                }
            }

            chatManagers.clear();
        }
    }

    public static void remove(String chatId) {
        if (!initialized || chatManagers == null || chatId == null) {
            return;
        }

        ChatManagerInterface chatManager = chatManagers.get(chatId);

        if (chatManager != null) {
            chatManager.release();
            chatManagers.remove(chatId);
        }
    }
}
