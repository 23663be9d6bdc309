/*
 * Renders the screen for editing the account's email address, driven entirely by the view model's
 * state and one-shot effects. The screen reads state with lifecycle awareness, so the header
 * button, banner, input value, footer message and loading indicator all follow it. User input goes
 * back as actions through handleEvent, or through updateEmail for typing. Effects coming back can
 * start the email verification activity, show a toast or leave the screen. A verification activity
 * that returns RESULT_OK also leaves the screen through the same onBackPressed callback.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerType
import app.bezier.component.description as DescriptionText
import app.bezier.component.error as ErrorText
import app.bezier.component.TextField as InputField
import app.bezier.component.FieldVariant as InputFieldStyle
import app.bezier.component.SectionGroup
import app.button.GlobalNavigation
import app.icons.Trailing
import app.component.DefaultProgressContent as FullScreenLoading
import app.ui.text.TranslationKeys as LocalizedStrings
import app.ui.text.resolveString as getLocalizedString
import app.ui.text.localizedString as localizedStringResource
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.extensions.findActivity
import app.emailverification.launch.EmailVerificationIntents
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose

@Composable
fun AccountEmailEditScreen(
    onBackPressed: () -> Unit,
    viewModel: AccountEmailEditViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The activity may be null. In that case a ShowEmailVerification effect is dropped without
    // launching anything.
    val activity = context.findActivity()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The launcher is created during composition so the effect collector below can hand it to the
    // verification intent. Only RESULT_OK closes the screen; any other result code leaves the user
    // on the edit form.
    val launcherForActivityResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onBackPressed()
            }
        }
    )

    // One-shot effects from the view model; each is handled only once.
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit it never restarts on recomposition. The collector
        // keeps the activity, context and onBackPressed values captured when it first ran.
        viewModel.effects.collect { event ->
            event.getIfNotHandled()?.let { effect ->
                when (effect) {
                    is AccountEmailEditEffect.ShowEmailVerification -> activity?.let {
                        // The email carried by the effect is passed through as the entered email,
                        // and back is never disabled from this screen.
                        EmailVerificationIntents.createLauncher(it).launch(
                            launcherForActivityResult,
                            email = effect.email,
                            purpose = effect.purpose,
                            disableBack = false
                        )
                    }

                    is AccountEmailEditEffect.ShowError -> Toast.show(context, effect.message)
                    // Besides a RESULT_OK from verification, this effect is the only path by which
                    // the shown code calls onBackPressed.
                    AccountEmailEditEffect.NavigateBack -> onBackPressed()
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Back clicks are not handled locally; they are sent to the view model as an action. Save
        // is disabled while a request is loading, so it cannot be pressed again until isLoading
        // clears.
        GlobalNavigation(
            onBackClick = { viewModel.handleEvent(AccountEmailEditAction.OnBackClick) },
            title = {
                Title(getLocalizedString(LocalizedStrings.accountEmailEditHeader.title, context))
            },
            actions = {
                button(
                    text = { getLocalizedString(LocalizedStrings.common.save, context) },
                    onClick = { viewModel.handleEvent(AccountEmailEditAction.OnSaveButtonClick) },
                    enabled = state.isSaveButtonEnabled && !state.isLoading,
                )
            }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Both branches start with a 16dp spacer, so the input's top gap stays the same either
            // way. When the banner is shown, it adds its own height plus another 16dp below it.
            if (state.showBanner) {
                Spacer(modifier = Modifier.height(16.dp))

                // Arguments are positional: type, message, modifier, no leading icon, a trailing
                // icon painter, its tint, and a click handler that sends BannerClick.
                Banner(
                    BannerType.Inner,
                    localizedStringResource(LocalizedStrings.email.banner.message),
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    null,
                    rememberVectorPainter(AppIcons.Trailing.imageVector),
                    AppTheme.colors.iconInfo,
                    { viewModel.handleEvent(AccountEmailEditAction.OnBannerClick) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The footer shows at most one message, chosen by footerMessage. The two error states
            // use ErrorText, a changed email uses neutral DescriptionText, and a verified email
            // uses success-coloured text. A null footerMessage shows nothing.
            SectionGroup(
                modifier = Modifier.fillMaxWidth(),
                footer = {
                    when (state.footerMessage) {
                        EmailStatus.DuplicatedEmail -> {
                            ErrorText(
                                localizedStringResource(LocalizedStrings.email.errors.duplicated.message)
                            )
                        }

                        EmailStatus.EmailNotVerified -> {
                            ErrorText(
                                localizedStringResource(LocalizedStrings.emailVerification.errors.notVerified.message)
                            )
                        }

                        EmailStatus.EmailChanged -> {
                            DescriptionText(
                                localizedStringResource(LocalizedStrings.account.emailEdit.footer.changed)
                            )
                        }

                        // This branch styles its text inline with 6dp horizontal and 8dp top
                        // padding and 14sp, instead of using a shared footer component.
                        EmailStatus.EmailVerified -> {
                            Text(
                                modifier = Modifier
                                    .padding(start = 6.dp, top = 8.dp, end = 6.dp),
                                text = localizedStringResource(LocalizedStrings.account.emailEdit.footer.verified),
                                color = AppTheme.colors.textSuccess,
                                fontSize = 14.sp
                            )
                        }

                        null -> {

                        }
                    }
                }
            ) {
                // The field is controlled: each keystroke goes to updateEmail, and the text shown
                // is whatever state.email holds afterwards. If the view model does not store the
                // new value, the typed character does not appear.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    value = state.email,
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        color = AppTheme.colors.textPrimary
                    ),
                    variant = InputFieldStyle.Tertiary,
                    cursorBrush = SolidColor(AppTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    onValueChange = { newValue -> viewModel.onEmailChanged(newValue) },
                    placeholder = {
                        Text(
                            text = getLocalizedString(LocalizedStrings.account.emailEdit.placeholder, context),
                            fontSize = 16.sp,
                            color = AppTheme.colors.textPlaceholder
                        )
                    },
                    singleLine = true,
                )
            }
            // The 40dp bottom spacer leaves room below the section inside the scrollable column.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    // The loading indicator is emitted after the column rather than inside it, for as long as
    // isLoading is true; the save button stays disabled for the same period.
    if (state.isLoading) {
        FullScreenLoading(
            modifier = Modifier.fillMaxSize()
        )
    }
}
