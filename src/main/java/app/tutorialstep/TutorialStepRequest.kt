/*
 * Finishes and launches the intent from TutorialStepLauncher. Each launch writes the step and can
 * let the caller fill a fresh CompletedExtra, then hands the intent to the given
 * ActivityResultLauncher.
 */
package app.tutorialstep

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.enumerate.TutorialStepType

class TutorialStepRequest internal constructor(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    private fun putStepAndExtra(
        step: TutorialStepType,
        optionalExtra: CompletedExtra?
    ) {
        intent.putExtra("step", step)

        // A null extra, as in plain launch, adds nothing beyond the step.
        optionalExtra?.applyTo(intent)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        step: TutorialStepType
    ) {
        putStepAndExtra(step, null)
        activityResultLauncher.launch(intent)
    }

    fun launchWithExtra(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        step: TutorialStepType,
        optionalExtraConsumer: Consumer<CompletedExtra>
    ) {
        val completedExtra = CompletedExtra()
        // The consumer runs before anything is written, so whatever it sets is in the intent when
        // it launches.
        optionalExtraConsumer.accept(completedExtra)
        putStepAndExtra(step, completedExtra)
        activityResultLauncher.launch(intent)
    }
}
