/*
 * Receives the concrete UserChatAllHistoryActivity from UserChatAllHistoryBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history;

public interface UserChatAllHistoryInjector {

    void inject(UserChatAllHistoryActivity activity);
}
