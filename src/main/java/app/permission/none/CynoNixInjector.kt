/*
 * Fills a none-permission activity from its launching intent. The channel and manager ids are
 * required, while the required permission is copied only when its extra exists. inject sets the
 * ids first and then the permission.
 */
package app.permission.none

import com.dordavel.channel.desk.android.feature.none_permission.CynoNixActivity

class CynoNixInjector {
    private fun injectIdsFromIntent(activity: CynoNixActivity) {
        // The cast throws when the extra is missing.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId

        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    private fun injectRequiredPermission(activity: CynoNixActivity) {
        // An extra put with a null value still exists, so getStringExtra then returns null and
        // null is passed to the setter.
        if (activity.intent.hasExtra("requiredPermission")) {
            val value = activity.intent.getStringExtra("requiredPermission")
            activity.managerName = value
        }
    }

    fun inject(activity: CynoNixActivity) {
        injectIdsFromIntent(activity)
        injectRequiredPermission(activity)
    }
}
