/*
 * Specializes ChannelIntentBuilder for ThemeSettingActivity, passing the given activity and
 * target class to the base constructor, and adds no members.
 */
package ui.theme

import android.app.Activity
import com.dordavel.channel.desk.android.feature.theme_setting.ThemeSettingActivity
import intentbuilder.ChannelIntentBuilder

class ThemeSettingLauncher(activity: Activity) : ChannelIntentBuilder<ThemeSettingLauncher>(
    activity, ThemeSettingActivity::class.java
)
