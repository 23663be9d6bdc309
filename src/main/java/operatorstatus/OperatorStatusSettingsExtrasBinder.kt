/*
 * Reads the launch intent's extras into OperatorStatusSettingsActivity's properties. The channel
 * and manager ids come first, then the optional target manager id and screen-enter parcelable.
 */
package operatorstatus

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity

class OperatorStatusSettingsExtrasBinder {
    private fun OperatorStatusSettingsActivity.bindChannelAndManager() {
        // Both ids are required, because a missing extra makes the cast of null to String throw.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun OperatorStatusSettingsActivity.bindTargetManagerAndEnterParam() {
        if (intent.hasExtra("targetManagerId")) {
            // The target manager id is stored in selectedStatus, and without the extra
            // selectedStatus is left unchanged.
            selectedStatus = intent.getStringExtra("targetManagerId") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                })
        }
    }

    fun bind(activity: OperatorStatusSettingsActivity) {
        activity.bindChannelAndManager()
        activity.bindTargetManagerAndEnterParam()
    }
}
