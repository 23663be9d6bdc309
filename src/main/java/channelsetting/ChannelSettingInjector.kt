/*
 * Copies the launch extras of ChannelSettingActivity from its intent into the activity: the
 * channel and manager ids. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package channelsetting

import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingActivity

class ChannelSettingInjector {
    private fun readRequiredExtras(activity: ChannelSettingActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    fun inject(activity: ChannelSettingActivity) {
        readRequiredExtras(activity)
    }
}
