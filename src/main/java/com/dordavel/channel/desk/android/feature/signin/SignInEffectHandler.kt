/*
 * Turns each one-off SignInEvent into a side effect: starting the landing, multi-factor, sign-up
 * or SAML channel flows, opening a URL, or showing a dialog through the shared DialogController.
 * SignInScreen creates one instance and passes it to events.collect, so emit handles one event at
 * a time, in order. The launcher is the one SignInScreen registered, so a screen started through
 * it returns its result to that screen's onResult. Events that need an Activity get it from the
 * context with findActivity and are dropped without notice when findActivity returns null.
 */
package com.dordavel.channel.desk.android.feature.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.signup_form.SignUpFormIntentBuilder
import app.extensions.findActivity
import app.extensions.withAnimation
import app.extensions.withIntentFlags as withFlags
import dialog.DialogController
import kotlinx.coroutines.flow.FlowCollector
import notice.NoticeLauncher as LandingIntentBuilder
import elleza.ElleZaIntentBuilder
import app.saml2.SamlChannelSelectIntentFactory as SamlChannelSelector
import com.dordavel.channel.desk.android.feature.find_password.FindPasswordActivity
import app.util2.IntentFlags
import com.dordavel.channel.plugin.android.util.IntentUtils

internal class SignInEffectHandler(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val dialogController: DialogController,
) : FlowCollector<SignInEvent> {
    override suspend fun emit(value: SignInEvent) {
        when (value) {
            // Starts the landing screen the same way as the result-code path in SignInScreen.
            SignInEvent.GoToMain ->
                LandingIntentBuilder.create(context)
                    .withFlags(IntentFlags.clearTask())
                    .withAnimation(Animation.None)
                    .start()

            is SignInEvent.RequestMfa -> {
                // Without an activity, the MFA screen is not shown and nothing else happens.
                val activity = context.findActivity() ?: return
                // Launched for a result through the shared launcher, so SignInScreen's onResult
                // decides whether to continue to the landing screen; the event's email and
                // password are handed to the builder.
                ElleZaIntentBuilder(activity)
                    .withEmail(value.email)
                    .withPassword(value.password)
                    .setAnimation(Animation.SlideVert)
                    .launch(launcher)
            }

            is SignInEvent.ShowIdpLoginWebView -> {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        // NEW_TASK lets this start from a context that is not an Activity. The URL
                        // goes to whichever app handles ACTION_VIEW for it, and if no app can,
                        // startActivity throws.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(value.url)
                    }
                context.startActivity(intent)
            }

            is SignInEvent.SamlChannelSelect ->
                SamlChannelSelector.create(context)
                    .startWithUserEmail(value.email)

            SignInEvent.ShowPasswordResetSheet -> {
                val activity = context.findActivity() ?: return
                activity.startActivity(Intent(activity, FindPasswordActivity::class.java))
            }

            SignInEvent.RequestSignUp -> {
                val activity = context.findActivity() ?: return
                SignUpFormIntentBuilder(activity).start()
            }

            // The sign-up sheet follows the state's bottomSheetState, which the screen sets.
            SignInEvent.ShowSignUpBottomSheet -> Unit

            SignInEvent.Close -> context.findActivity()?.finish()

            // DialogController supplies onDismiss to the content lambda, and both dialog classes
            // receive it so their buttons can close the dialog.
            SignInEvent.ShowPasswordResetAlert ->
                dialogController.showWithContent(
                    content = { onDismiss -> DismissDialogContent(context).Body(onDismiss) },
                )

            is SignInEvent.ShowSignInFailureDialog ->
                dialogController.showWithContent(
                    content = { onDismiss -> ErrorDialogContent(value).Body(onDismiss) },
                )

            is SignInEvent.OpenGoogleAuth ->
                IntentUtils.setExternalBrowser(context, value.uri).startActivity()
        }
    }
}
