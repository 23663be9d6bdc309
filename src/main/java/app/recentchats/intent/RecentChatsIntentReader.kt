/*
 * Copies the channel and manager ids from RecentChatsActivity's launch intent into the activity's
 * own setters.
 */
package app.recentchats.intent

import com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsActivity

class RecentChatsIntentReader {
    private fun readIntentExtras(activity: RecentChatsActivity) {
        // Both extras are required, because casting a missing extra's null to String throws before
        // the setter is called.
        val stringExtra = activity.getIntent().getStringExtra("channelId") as String
        activity.channelId = stringExtra
        val stringExtra2 = activity.getIntent().getStringExtra("managerId") as String
        activity.managerId = stringExtra2
    }
    fun applyIntentExtras(activity: RecentChatsActivity) {
        readIntentExtras(activity)
    }
}
