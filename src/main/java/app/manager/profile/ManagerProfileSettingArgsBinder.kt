/*
 * Fills a ManagerProfileSettingActivity's fields from its launch intent: both ids always, and
 * router only when a screenEnterParam extra exists.
 */
package app.manager.profile

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingActivity

class ManagerProfileSettingArgsBinder {
    fun bindExtras(activity: ManagerProfileSettingActivity) {
        applyChannelAndManagerIds(activity)
        applyScreenEnterParam(activity)
    }

    private fun applyChannelAndManagerIds(activity: ManagerProfileSettingActivity) {
        // The String casts throw if an id extra is missing; createIntent always puts both.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun applyScreenEnterParam(activity: ManagerProfileSettingActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            // API 33 and above need the typed overload, so older versions use the untyped call.
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            else
                activity.intent.getParcelableExtra("screenEnterParam"))
        }
    }
}
