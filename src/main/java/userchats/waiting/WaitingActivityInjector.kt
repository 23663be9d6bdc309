/*
 * Copies the channel and manager ids from the launching intent's extras into the activity's
 * fields.
 */
package userchats.waiting

import com.dordavel.channel.desk.android.feature.user_chats_waiting_builder.UserChatsWaitingBuilderActivity

class WaitingActivityInjector {
    fun inject(activity: UserChatsWaitingBuilderActivity) {
        applyIntentExtras(activity)
    }

    private fun applyIntentExtras(activity: UserChatsWaitingBuilderActivity) {
        // The cast to String throws when the extra is absent, so every launch must supply both
        // keys.
        activity.channelId= activity.intent.getStringExtra("channelId") as String
        activity.managerId= activity.intent.getStringExtra("managerId") as String
    }
}
