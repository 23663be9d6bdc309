/*
 * Accepts a SAML sign-in token and sends the user to the screen that matches the outcome.
 * SamlAcceptScreen wires up two effects and a loading box. InitSamlAcceptScreenEffect asks the
 * view model to accept the token once. SamlAcceptScreenEffect collects the view model's one-off
 * events and starts the matching activity. The loading box reflects loadState, and on an
 * AcceptError it shows an error view whose buttons call back into the view model, which can then
 * emit further events.
 */
package feature.saml.composables

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.LoadingBox
import app.extensions.findActivity
import app.extensions.withEnterExitAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.util2.IntentBuilder
import extra.ChannelOptionalExtras as ChannelListLauncher
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey
import com.dordavel.channel.desk.android.feature.saml.accept.AcceptAction
import com.dordavel.channel.desk.android.feature.saml.accept.AcceptError
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptViewModel
import com.dordavel.channel.desk.android.feature.signup_form.SignUpFormIntentBuilder
import signin.SignInLauncher

@Composable
fun SamlAcceptScreen(
    token: String?,
    state: String?,
    email: String,
    viewModel: SamlAcceptViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Collected as Compose state so the loading box recomposes whenever the view model publishes a
    // new load state.
    val loadState by viewModel.loadState.collectAsState()

    // Registers the result launcher and the event collector that turn view model events into
    // navigation.
    SamlAcceptScreenEffect(
        token = token,
        state = state,
        email = email,
        viewModel = viewModel,
        context = context,
    )

    // Triggers the first accept request with the same token, state and email that the sign-up
    // retry path reuses.
    InitSamlAcceptScreenEffect(
        token = token,
        state = state,
        email = email,
        viewModel = viewModel
    )

    LoadingBox(
        state = loadState,
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    ) {
        // Each error view gets view model callbacks, so a button press leads back to navigation
        // through the events flow.
        when (it) {
            is AcceptError.EmailConflict -> {
                SamlEmailConflictContent(
                    state = it,
                    onChannelListMoveClick = viewModel::moveChannelList,
                    onLogoutClick = {
                    // Logging out is the trailing action of the email conflict view, next to the
                    // option of moving to the channel list.
                    viewModel.logout()
                })
            }

            is AcceptError.Denied -> {
                SamlChannelDeniedContent(
                    state = it,
                    onReLoginClick = viewModel::relogin,
                    onChannelListMoveClick = viewModel::moveChannelList
                )
            }

            is AcceptError.UnknownError -> {
                SamlUnknownErrorContent(
                    hasRetry = it.localAccountExists,
                    onReLoginClick = viewModel::relogin,
                    onChannelListMoveClick = viewModel::moveChannelList
                )
            }
        }
    }
}

@Composable
private fun SamlAcceptScreenEffect(
    token: String?,
    state: String?,
    email: String,
    viewModel: SamlAcceptViewModel,
    context: Context
) {
    // Registered during composition so that the sign-up form's result comes back into this
    // callback, which then either retries or ends the flow.
    val requireSignUp =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result code 95 retries accepting the token; any other result closes the screen.
            if (it.resultCode == 95) {
                viewModel.acceptSamlToken(
                    samlAccountToken = token,
                    samlEmailVerifiedToken = state,
                    email = email
                )
            } else {
                // If no host activity is found, nothing is finished and the screen stays as it is.
                context.findActivity()?.finish()
            }
        }

    // The constant key means the collector starts once and is not restarted on recomposition; it
    // is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.events.collect {
            // Looked up for each event, because only the sign-in and sign-up branches need an
            // activity; the other branches launch from the context.
            val activity = context.findActivity()
            when (it) {
                is AcceptAction.Login -> {
                    // Opens the main screen at the given channel with no enter animation and the
                    // default exit animation.
                    MainLauncher.create(context)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .withEnterExitAnimation(
                            enterAnimation = Animation.None,
                            exitAnimation = Animation.Default
                        )
                        .start(it.channelId)
                }

                // Uses exactly the same launch as the local invitation key case below.
                AcceptAction.ChannelList -> {
                    ChannelListLauncher.get(context)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .ifPresent { optionalExtra ->
                            optionalExtra.put(false)
                        }
                }

                is AcceptAction.ReturnLogin -> {
                    // return@collect skips only this event, and collection goes on with the next
                    // one.
                    if (activity == null) return@collect
                    SignInLauncher.buildLaunchRequest(activity)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .launch(true)
                }

                is AcceptAction.RequireSignUp -> {
                    if (activity == null) return@collect
                    // Marks the form as coming from SAML acceptance and prefills the email from
                    // the event.
                    SignUpFormIntentBuilder(activity)
                        .setFromSamlAccept(true)
                        .setEmail(it.email)
                        .launch(requireSignUp)
                }

                is AcceptAction.InviteFromLocalInvitationKey -> {
                    ChannelListLauncher.get(context)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .ifPresent { optionalExtra ->
                            optionalExtra.put(false)
                        }
                }

                is AcceptAction.InviteFromAutoInviteSetting -> {
                    ChannelListLauncher.get(context)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .ifPresent { optionalExtra ->
                            optionalExtra.put(false)
                            // Only the auto-invite case passes the invitation key and account name
                            // on to the channel list.
                            optionalExtra.setSamlAutoInvite(
                                InvitationKey.SamlAutoInvite(
                                    invitationKey = it.invitationKey,
                                    myAccountName = it.myAccountName
                                )
                            )
                        }
                }
            }
        }
    }

}

@Composable
private fun InitSamlAcceptScreenEffect(
    token: String?,
    state: String?,
    email: String,
    viewModel: SamlAcceptViewModel
) {
    // Runs once when the screen enters composition; later attempts come only from the sign-up
    // result callback.
    LaunchedEffect(true) {
        viewModel.acceptSamlToken(
            samlAccountToken = token,
            samlEmailVerifiedToken = state,
            email = email
        )
    }
}
