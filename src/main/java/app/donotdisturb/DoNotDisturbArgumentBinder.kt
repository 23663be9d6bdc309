/*
 * Copies launch extras from a do-not-disturb settings activity's intent into its fields: the
 * channel and manager ids always, and the operator status only when that extra is present.
 */
package app.donotdisturb

import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingActivity

internal class DoNotDisturbArgumentBinder {
    fun bindArguments(activity: DoNotDisturbSettingActivity) {
        restoreChannelArgs(activity)
        restoreOperatorStatus(activity)
    }

    private fun restoreChannelArgs(activity: DoNotDisturbSettingActivity) {
        // Both id extras are required, because getStringExtra returns null for a missing key and
        // the cast to String then throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun restoreOperatorStatus(activity: DoNotDisturbSettingActivity) {
        if (activity.intent.hasExtra("isOperatorStatusActive")) {
            activity.setOperatorStatusActive(activity.intent.getBooleanExtra(
                "isOperatorStatusActive", false
            ))
        }
    }
}
