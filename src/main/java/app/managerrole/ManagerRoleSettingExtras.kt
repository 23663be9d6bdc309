/*
 * Copies the launch extras of a ManagerRoleSettingActivity intent into the activity. channelId and
 * managerId are required, and otherManagerId is applied only when the intent carries it.
 */
package app.managerrole

import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingActivity

internal class ManagerRoleSettingExtras {

    fun applyExtras(activity: ManagerRoleSettingActivity) {
        readChannelAndManagerExtras(activity)
        readOtherManagerExtra(activity)
    }

    private fun readChannelAndManagerExtras(activity: ManagerRoleSettingActivity) {
        // If channelId or managerId is missing, the String cast throws, so the activity must be
        // started with an intent that carries both.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId
        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    private fun readOtherManagerExtra(activity: ManagerRoleSettingActivity) {
        if (!activity.intent.hasExtra("otherManagerId")) {
            return
        }
        val otherId = activity.intent.getStringExtra("otherManagerId") as String
        activity.otherManagerId = otherId
    }
}
