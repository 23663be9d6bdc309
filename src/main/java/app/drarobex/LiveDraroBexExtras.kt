/*
 * Reads the launch extras of a LiveDraroBexActivity intent into the activity. channelId,
 * managerId, chatType and chatId are required and are set in that order. meetId and
 * screenEnterParam are optional and are applied only when their keys are present.
 */
package app.drarobex

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivity
import io.channel.desk.android.domain.enumerate.ChatType

class LiveDraroBexExtras {

    fun applyExtras(activity: LiveDraroBexActivity) {
        readChannelChatExtras(activity)
        readMeetExtras(activity)
    }

    private fun readChannelChatExtras(activity: LiveDraroBexActivity) {
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId
        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
        // API 33 and up use the typed overload, and older versions use the untyped one; a missing
        // or non-ChatType value makes the cast throw.
        val groupType = (if (Build.VERSION.SDK_INT >= 33) {
            activity.intent.getSerializableExtra("chatType", ChatType::class.java)
        } else {
            @Suppress("DEPRECATION") activity.intent.getSerializableExtra("chatType")
        }) as ChatType
        activity.groupType = groupType
        // The chatId extra is what setSubtitle receives, and it is required like the other three.
        val subtitle = activity.intent.getStringExtra("chatId") as String
        activity.subtitle = subtitle
    }

    private fun readMeetExtras(activity: LiveDraroBexActivity) {
        if (activity.intent.hasExtra("meetId")) {
            val meetId = activity.intent.getStringExtra("meetId") as String
            activity.meetId = meetId
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            // A present key can still yield null from getParcelableExtra, and that null is passed
            // to setScreenEnterParam unchanged.
            val screenEnterParam = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION") activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            }
            activity.setRouter(screenEnterParam)
        }
    }
}
