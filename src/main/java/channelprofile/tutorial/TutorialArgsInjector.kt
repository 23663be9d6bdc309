/*
 * Fills the tutorial step activity's channelId and managerId fields from the matching string
 * extras of its launch intent.
 */
package channelprofile.tutorial

import com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity

class TutorialArgsInjector {
    private fun readArguments(activity: TutorialChannelProfileStepActivity) {
        // A missing extra gives null, so the cast to String throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    fun injectArguments(activity: TutorialChannelProfileStepActivity) {
        readArguments(activity)
    }
}
