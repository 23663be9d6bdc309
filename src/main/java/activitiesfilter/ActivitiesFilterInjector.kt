/*
 * Copies the launch extras of ActivitiesFilterActivity from its intent into the activity: the
 * channel and manager ids. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package activitiesfilter

import com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterActivity

class ActivitiesFilterInjector {
    private fun readRequiredExtras(activity: ActivitiesFilterActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    fun inject(activity: ActivitiesFilterActivity) {
        readRequiredExtras(activity)
    }
}
