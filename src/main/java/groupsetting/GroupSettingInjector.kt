/*
 * Copies the launch extras of GroupSettingActivity from its intent into the activity: the channel
 * and manager ids and chatType. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package groupsetting

import android.os.Build
import com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivity
import io.channel.desk.android.domain.enumerate.ChatType

internal class GroupSettingInjector {
    private fun readRequiredExtras(activity: GroupSettingActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        chatType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("chatType", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("chatType")
            }
        ) as ChatType
    }

    fun inject(activity: GroupSettingActivity) {
        readRequiredExtras(activity)
    }
}
