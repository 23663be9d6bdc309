/*
 * Casts a generic Activity to the history screen; any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.app.Activity

object UserChatAllHistoryActivityResolver {
    fun cast(activity: Activity): UserChatAllHistoryActivity {
        return activity as UserChatAllHistoryActivity
    }
}
