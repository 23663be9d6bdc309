/*
 * Builds the intent that opens TutorialStepActivity with channel and manager ids, and wraps it in
 * a TutorialStepRequest that later adds the step and launches it.
 */
package app.tutorialstep

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepActivity

object TutorialStepLauncher {

    fun createRequest(
        context: Context,
        channelId: String,
        managerId: String
    ): TutorialStepRequest {
        val intent = createIntent(context, channelId, managerId)
        return TutorialStepRequest(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, TutorialStepActivity::class.java)

        // Interceptors run on the bare intent first, so the ids written after them replace any
        // extras a hook set under the same keys.
        IntentInterceptorRegistry
            .interceptors()
            .forEach { hook ->
                hook.intercept(HookContext(context, intent))
            }

        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
