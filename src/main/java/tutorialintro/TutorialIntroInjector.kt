/*
 * Copies the launch extras of TutorialIntroActivity from its intent into the activity: the channel
 * and manager ids. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package tutorialintro

import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroActivity

class TutorialIntroInjector {
    private fun readRequiredExtras(activity: TutorialIntroActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    fun inject(activity: TutorialIntroActivity) {
        readRequiredExtras(activity)
    }
}
