/*
 * Specializes ActivityIntentBuilder for ThemeSettingActivity, passing the given activity and
 * target class to the base constructor, and adds no members.
 */
package ui.theme

import android.app.Activity
import com.dordavel.channel.desk.android.feature.theme_setting.ThemeSettingActivity
import intentbuilder.ActivityIntentBuilder

class ThemeSettingLauncher(activity: Activity) : ActivityIntentBuilder<ThemeSettingLauncher>(
    activity, ThemeSettingActivity::class.java
)
