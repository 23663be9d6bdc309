/*
 * Builder that starts GlobalNotificationSettingActivity with the channel and manager ids set on
 * it.
 */
package notificationsettings

import android.app.Activity
import com.dordavel.channel.desk.android.feature.global_notification_setting.GlobalNotificationSettingActivity
import intentbuilder.ChannelIntentBuilder

class NotificationSettingsLauncher(activity: Activity) : ChannelIntentBuilder<NotificationSettingsLauncher>(
    activity, GlobalNotificationSettingActivity::class.java
)
