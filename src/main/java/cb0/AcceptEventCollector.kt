/*
 * Turns each event from the Google accept flow into navigation on the activity behind context. On
 * success it opens the channel list with cleared-task flags. On failure it shows a toast and then
 * returns to sign-in. When sign-up is required it opens the sign-up form through the launcher
 * supplied by the screen, so the form's result is handled there.
 */
package cb0

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.extensions.findActivity
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import notice.NoticeLauncher
import app.resources.ResourceIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptEvent
import com.dordavel.channel.desk.android.feature.signup_form.SignUpFormIntentBuilder
import kotlinx.coroutines.flow.FlowCollector
import signin.SignInLauncher

class AcceptEventCollector(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : FlowCollector<GoogleOAuthAcceptEvent> {

    /**
     * Each value the flow emits goes straight to handleEvent on the collecting coroutine.
     */
    override suspend fun emit(value: GoogleOAuthAcceptEvent) = handleEvent(value)

    private fun handleEvent(event: GoogleOAuthAcceptEvent) {
        // If context has no activity behind it, the event is dropped and nothing happens.
        context.findActivity()?.let { activity ->
            when (event) {
                // As after any sign-in, the account continues at the channel list. The current
                // activity is finished only after that intent has been started.
                GoogleOAuthAcceptEvent.LoginSuccess ->
                    NoticeLauncher.create(context)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .start()
                        .also { activity.finish() }

                GoogleOAuthAcceptEvent.LoginFailed ->
                    Toast.show(
                        context,
                        Defaults.loginFailedMessage().asText().resolveString(context),
                        Toast.ResourceIcon(ResourceIds.loginFailedIcon)
                    )
                        .also {
                            // After the toast, sign-in opens with cleared-task flags and no
                            // transition animation, and this activity then finishes.
                            SignInLauncher.buildLaunchRequest(activity)
                                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                                .withAnimation(Animation.None)
                                .launch(false)
                                .also {
                                    // In the RequireSignUp branch below, this activity is not
                                    // finished, so the form's result can come back to
                                    // acceptLauncher in the screen.
                                    activity.finish()
                                }
                        }

                is GoogleOAuthAcceptEvent.RequireSignUp ->
                    SignUpFormIntentBuilder(activity)
                        .setEmail(event.email)
                        .setFromAldaVia(true)
                        .launch(launcher)
            }
        }
    }
}
