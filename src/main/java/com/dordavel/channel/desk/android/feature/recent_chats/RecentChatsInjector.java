/*
 * Receives the concrete RecentChatsActivity from RecentChatsBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.recent_chats;

public interface RecentChatsInjector {

    void inject(RecentChatsActivity activity);

}
