/*
 * Builder that starts ChannelSettingActivity; the channel and manager ids set on it are the
 * extras ChannelSettingInjector reads.
 */
package channelsettings

import android.app.Activity
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingActivity
import intentbuilder.ChannelIntentBuilder

class ChannelSettingsLauncher(activity: Activity) : ChannelIntentBuilder<ChannelSettingsLauncher>(
    activity, ChannelSettingActivity::class.java
)
