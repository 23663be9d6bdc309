/*
 * Copies the channel and manager ids from the launching intent into the activity.
 */
package app.managerstatus2

import com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivity

class ManagerStatusSettingInjector {
    private fun readArguments(activity: ManagerStatusSettingActivity) {
        // Both extras must be present: a missing one reads as null and the cast to String throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    fun inject(activity: ManagerStatusSettingActivity) {
        readArguments(activity)
    }
}
