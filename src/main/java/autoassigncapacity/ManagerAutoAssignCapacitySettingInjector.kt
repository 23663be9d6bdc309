/*
 * Copies the launch extras of ManagerAutoAssignCapacitySettingActivity from its intent into the
 * activity: the channel and manager ids and targetManagerId. Required extras are read first (a
 * missing one fails the cast, and ActivityInjector then reports and finishes), optional ones only
 * when their key is present.
 */
package autoassigncapacity

import com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingActivity

class ManagerAutoAssignCapacitySettingInjector {
    private fun readRequiredExtras(activity: ManagerAutoAssignCapacitySettingActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        targetManagerId = intent.getStringExtra("targetManagerId") as String
    }

    fun inject(activity: ManagerAutoAssignCapacitySettingActivity) {
        readRequiredExtras(activity)
    }
}
