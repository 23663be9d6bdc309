/*
 * Casts a plain Activity to RecentChatsActivity; the unchecked `as` throws ClassCastException for
 * any other activity.
 */
package com.dordavel.channel.desk.android.feature.recent_chats

import android.app.Activity

internal object RecentChatsActivityCaster {
    fun toRecentChatsActivity(activity: Activity): RecentChatsActivity {
        return activity as RecentChatsActivity
    }
}
