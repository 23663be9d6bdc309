/*
 * Copies the launch extras from a TutorialListActivity's intent into the activity's setters. The
 * keys channelId, managerId and fromIntro are the same ones that TutorialListNavigator and
 * TutorialListLauncher write.
 */
package app.tutorial2

import com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListActivity

class TutorialListIntentReader {

    fun applyIntentExtras(activity: TutorialListActivity) {
        applyChannelExtras(activity)
        applyFromIntroExtra(activity)
    }

    private fun applyChannelExtras(activity: TutorialListActivity) {
        val intent = activity.intent
        // Both extras must be present, because casting a missing value to the non-null String
        // throws.
        activity.channelId = intent.getStringExtra("channelId") as String
        activity.managerId = intent.getStringExtra("managerId") as String
    }

    private fun applyFromIntroExtra(activity: TutorialListActivity) {
        // Without the extra, the setter is never called and the activity keeps its own value; the
        // false default is not used.
        if (activity.intent.hasExtra("fromIntro")) {
            activity.setShouldSendMessage(activity.intent.getBooleanExtra("fromIntro", false))
        }
    }
}
