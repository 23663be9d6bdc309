/*
 * Copies launch extras from the activity's intent onto the activity's own fields. Callers use
 * bindExtras, which binds the required channel and manager ids first and then the optional section
 * id and screen-enter parameter. Nothing is returned; every result is written straight onto the
 * activity.
 */
package app.teamchat.section

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsActivity

class SectionExtrasBinder {

    private fun bindChannelExtras(activity: TeamChatSectionAddChatsActivity) {
        // Both ids must be present. A missing extra yields null, and the cast to String then
        // throws before any later field is bound.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    @Suppress("DEPRECATION")
    private fun bindSectionExtras(activity: TeamChatSectionAddChatsActivity) {
        // Each optional extra is checked with hasExtra first, so an absent key leaves the
        // activity's current field value untouched instead of overwriting it with null.
        if (activity.intent.hasExtra("teamChatSectionId")) {
            activity.teamChatSectionId = activity.intent.getStringExtra("teamChatSectionId") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            // The typed lookup is only available from API 33.
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun bindExtras(activity: TeamChatSectionAddChatsActivity) {
        bindChannelExtras(activity)
        bindSectionExtras(activity)
    }
}
