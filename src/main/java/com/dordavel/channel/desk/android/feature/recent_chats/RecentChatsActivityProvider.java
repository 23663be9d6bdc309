/*
 * provide narrows a plain Activity through RecentChatsActivityCaster.INSTANCE and returns the
 * result of wq0.f_2.d on it.
 */
package com.dordavel.channel.desk.android.feature.recent_chats;

import android.app.Activity;

public final class RecentChatsActivityProvider implements wq0.c_2<RecentChatsActivity> {

    public static RecentChatsActivity provide(Activity activity) {
        return wq0.f_2.d(RecentChatsActivityCaster.INSTANCE.toRecentChatsActivity(activity));
    }
}
