/*
 * Copies the launch extras from a ManagerStatusClearSettingActivity's intent into its properties.
 * apply sets the required channel and manager ids first, then the optional status-clear defaults.
 * Each optional property is assigned only when its extra is present, so otherwise the activity
 * keeps its own value.
 */
package statusclear

import android.os.Build
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.feature.manager_status_clear_setting.ManagerStatusClearSettingActivity

class StatusClearSettingIntentReader {

    private fun ManagerStatusClearSettingActivity.applyChannelAndManagerIds() {
        // The String cast throws when an extra is missing, so the intent must carry both ids, as
        // the factory's createIntent adds them.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun ManagerStatusClearSettingActivity.applyStatusClearDefaults() {
        if (intent.hasExtra("defaultStatusClearAfter")) {
            // API 33 adds the typed getSerializableExtra; older versions fall back to the
            // deprecated untyped call. Both results are then cast to StatusClearAfter.
            defaultStatusClearAfter = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("defaultStatusClearAfter", StatusClearAfter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("defaultStatusClearAfter")
            } as StatusClearAfter
        }

        if (intent.hasExtra("showDateDialog")) {
            shouldOpenCustomPicker = intent.getBooleanExtra("showDateDialog", false)
        }

        if (intent.hasExtra("defaultCustomClearAt")) {
            initialCustomClearAt = intent.getLongExtra("defaultCustomClearAt", 0)
        }
    }

    fun apply(activity: ManagerStatusClearSettingActivity) {
        activity.apply {
            applyChannelAndManagerIds()
            applyStatusClearDefaults()
        }
    }
}
