/*
 * Copies launch extras from the activity's intent into the activity through its setters.
 * injectExtras first passes the channel and manager ids, then the optional screenEnterParam
 * parcelable. The id keys match the ones SearchManagerIntentFactory writes, so the strings must
 * stay in step with that factory.
 */
package searchmanager

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraActivity

internal class SearchManagerExtrasInjector {

    fun injectExtras(activity: SearchingManagerForNorroTraActivity) {
        readIdExtras(activity)
        readScreenEnterParam(activity)
    }

    private fun readIdExtras(activity: SearchingManagerForNorroTraActivity) {
        // Both ids are required. getStringExtra returns null for a missing key, and the cast to
        // non-null String then throws, so an intent built without those extras fails here before
        // setManagerId runs.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readScreenEnterParam(activity: SearchingManagerForNorroTraActivity) {
        // With no screenEnterParam extra, setRouter is never called and the activity's router is
        // left as it was.
        if (!activity.intent.hasExtra("screenEnterParam")) return
        activity.setRouter(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                activity.intent.getParcelableExtra("screenEnterParam")
            }
        )
    }
}
