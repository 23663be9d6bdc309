/*
 * Contract through which BaseChatActivity hands a ChatActivity its dependencies.
 */
package com.dordavel.channel.desk.android.presentation.common.chat;

public interface ChatActivityInjector {
    void injectChatActivity(ChatActivity activity);
}
