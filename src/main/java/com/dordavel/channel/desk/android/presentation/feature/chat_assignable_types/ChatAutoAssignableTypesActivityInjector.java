/*
 * Contract through which BaseChatAssignableTypesActivity hands a ChatAutoAssignableTypesActivity
 * its dependencies.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types;

public interface ChatAutoAssignableTypesActivityInjector {
    void injectChatAutoAssignableTypesActivity(ChatAutoAssignableTypesActivity activity);
}
