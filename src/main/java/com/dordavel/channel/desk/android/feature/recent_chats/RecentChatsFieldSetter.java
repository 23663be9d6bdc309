/*
 * setDependency puts the given RecentChatsPresenter into the activity's presenter field, replacing
 * any earlier one.
 */
package com.dordavel.channel.desk.android.feature.recent_chats;

import com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsPresenter;

public final class RecentChatsFieldSetter {

    public static void setDependency(RecentChatsActivity instance, RecentChatsPresenter dep) {
        instance.presenter = dep;
    }

}
