/*
 * Copies the extras that the launcher and request write from the activity's intent into the
 * activity through its setters, required extras first and optional ones second. Required extras
 * must be present, while each optional one is applied only when its key exists.
 */
package melnono

import android.os.Build
import com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaActivity
import io.channel.desk.android.domain.enumerate.ChatType
import app.datadog.ScreenEnterParam

class ZalnoRaExtrasReader {
    fun readExtras(activity: ZalnoRaActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    private fun readRequiredExtras(activity: ZalnoRaActivity) {
        // The cast to a non-null String throws if the extra is absent; createIntent writes all
        // four required keys.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
        activity.groupType = (
            if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getSerializableExtra("chatType", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getSerializableExtra("chatType")
            } as ChatType
        )
        activity.subtitle = activity.intent.getStringExtra("chatId") as String
    }

    private fun readOptionalExtras(activity: ZalnoRaActivity) {
        // createIntent alone does not add this key; start on the request does.
        if (activity.intent.hasExtra("originalTeamChatSectionId")) {
            activity.originalTeamChatSectionId = activity.intent.getStringExtra("originalTeamChatSectionId") as String
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra("screenEnterParam")
                },
            )
        }
    }
}
