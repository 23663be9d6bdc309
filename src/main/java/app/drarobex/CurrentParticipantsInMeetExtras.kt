/*
 * Reads the launch extras of a CurrentParticipantsInMeetActivity intent into the activity.
 * channelId, managerId, chatType and chatId are required and are set in that order. meetId and
 * screenEnterParam are applied only when the intent has those keys, so an intent from buildIntent
 * alone is also accepted.
 */
package app.drarobex

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivity
import io.channel.desk.android.domain.enumerate.ChatType

internal class CurrentParticipantsInMeetExtras {

    fun applyExtras(activity: CurrentParticipantsInMeetActivity) {
        readChannelChatExtras(activity)
        readMeetExtras(activity)
    }

    private fun readChannelChatExtras(activity: CurrentParticipantsInMeetActivity) {
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId
        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
        // API 33 and up use the typed getSerializableExtra overload, and older versions use the
        // untyped one; either way, a missing or non-ChatType value makes the cast throw.
        val groupType = (if (Build.VERSION.SDK_INT >= 33) {
            activity.intent.getSerializableExtra(
                "chatType",
                ChatType::class.java
            )
        } else {
            activity.intent.getSerializableExtra("chatType")
        }) as ChatType
        activity.groupType = groupType
        // The chatId extra is the value handed to setSubtitle, and a missing chatId throws at the
        // cast.
        val subtitle = activity.intent.getStringExtra("chatId") as String
        activity.subtitle = subtitle
    }

    private fun readMeetExtras(activity: CurrentParticipantsInMeetActivity) {
        if (activity.intent.hasExtra("meetId")) {
            val meetId = activity.intent.getStringExtra("meetId") as String
            activity.meetId = meetId
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            // getParcelableExtra can still return null for a key that is present, and that null is
            // passed on to setScreenEnterParam.
            val screenEnterParam = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            }
            activity.setRouter(screenEnterParam)
        }
    }
}
