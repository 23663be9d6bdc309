/*
 * Copies launch extras from a TeamActivity's intent into the activity through its setters.
 * readExtras reads the channel and manager first, then the optional team and screen-entry
 * parameter.
 */
package app.team.intent

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.team.TeamActivity

class TeamActivityExtrasReader {
    fun readExtras(activity: TeamActivity) {
        readChannelAndManager(activity)
        readTeamAndScreenParam(activity)
    }

    private fun readChannelAndManager(activity: TeamActivity) {
        // Both values are cast to non-null String, so a missing extra throws here; buildIntent in
        // TeamActivityLauncher always puts both.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readTeamAndScreenParam(activity: TeamActivity) {
        // teamId and screenEnterParam are optional, and when absent their setters are not called.
        if (activity.intent.hasExtra("teamId")) {
            activity.teamId = activity.intent.getStringExtra("teamId") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            // The typed lookup is only available from API 33
            activity.setRouter(
                (if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("screenEnterParam")
                }) as ScreenEnterParam?
            )
        }
    }
}
