/*
 * Copies the extras a TutorialStepActivity was started with back onto it through its setters.
 * restore first applies the channel and manager ids, which must both be present. It then applies
 * the step and completed flag, each only when its extra exists.
 */
package app.tutorialstep

import android.os.Build
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepActivity

internal class TutorialStepExtrasReader {
    fun restore(activity: TutorialStepActivity) {
        restoreChannelAndManager(activity)
        restoreStepAndCompleted(activity)
    }

    private fun restoreChannelAndManager(activity: TutorialStepActivity) {
        // A missing extra makes this cast throw, so both ids are required.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId

        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    private fun restoreStepAndCompleted(activity: TutorialStepActivity) {
        // Absent extras leave the activity's current step and completed values untouched.
        if (activity.intent.hasExtra("step")) {
            val intent = activity.intent
            // The typed overload only exists from API 33 on
            val serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("step", TutorialStepType::class.java)
            } else {
                intent.getSerializableExtra("step")
            }
            val step = serializableExtra as TutorialStepType
            activity.step = step
        }
        if (activity.intent.hasExtra("completed")) {
            val completed = activity.intent.getBooleanExtra("completed", false)
            activity.completedStep = completed
        }
    }
}
