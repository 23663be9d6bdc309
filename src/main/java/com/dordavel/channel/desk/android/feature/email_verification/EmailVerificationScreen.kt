/*
 * Shows the email verification step after sign-up or an email change, where the user confirms
 * their address through a magic link or a typed code. EmailVerificationScreen collects the view
 * model's UI state with lifecycle awareness, reacts to its one-shot events with toasts, a blocking
 * logout dialog or the success callback, and forwards user actions back to the view model.
 * EmailVerificationScreenContent is stateless: it draws the state it is given and picks between
 * two bottom sections, MagicLinkCaptionSection or CodeInputSection, from isCodeInputMode. The view
 * model therefore owns every mode switch, input value and flag.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import support.OnLifecycleEvent
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.resolveString as getLocalizedString
import app.ui.text.localizedString
import app.component.ClickableText as ClickableAnnotatedText
import app.component.DefaultProgressContent as LoadingPlaceholder
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.bezier.component.TextField as ChannelTextField
import app.bezier.component.ListItemSize as TextFieldSize
import app.bezier.component.FieldVariant as TextFieldStyle
import dialog.LocalDialogController
import app.extensions.findActivity
import app.extensions.withAnimation
import app.icons.navigationIcon
import launcher.ScreenLauncher
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import com.dordavel.channel.desk.android.R
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import app.util2.TextFormatter2 as AnnotatedStringParser
import app.util2.IntentBuilder

/**
 * Stateful entry point that connects the view model to the stateless content. The view model is
 * obtained through hiltViewModel unless a caller passes one in. onNavigateToSignIn may be null,
 * and the content then blocks the system back press. onVerificationSuccess runs only when the view
 * model emits a Verify event, so this screen never decides on its own that verification has
 * finished.
 */
@Composable
internal fun EmailVerificationScreen(
    email: String,
    emailVerificationPurpose: VerificationPurpose,
    onNavigateToSignIn: (() -> Unit)?,
    onVerificationSuccess: () -> Unit,
    viewModel: EmailVerificationViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the user is away in the email app.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val dialogController = LocalDialogController.current

    // The view model is told about every resume, for example when the user returns from the mail
    // app after tapping the link; all other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.checkAccountEmailVerified()
            else -> Unit
        }
    }

    // Keyed on Unit, so the event collection starts once when the screen enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        // Each event is unwrapped through getContentIfNotHandled, and a null result is skipped
        // without doing anything.
        viewModel.events.collect { event ->
            event.getContentIfNotHandled()?.let { content ->
                when (content) {
                    EmailVerificationEvent.Verify -> onVerificationSuccess()
                    EmailVerificationEvent.Close -> Toast.showError(context)
                    EmailVerificationEvent.Resend -> Toast.show(
                        context,
                        getLocalizedString(StringKeys.toast.emailVerification.messages.resend.result.success, context)
                    )
                    EmailVerificationEvent.Back -> Toast.show(
                        context,
                        getLocalizedString(StringKeys.toast.emailVerification.messages.error.back, context)
                    )
                    EmailVerificationEvent.ChangeEmail -> Toast.show(
                        context,
                        getLocalizedString(StringKeys.toast.emailVerification.messages.error.changeEmail, context)
                    )
                    // The dialog cannot be dismissed: onDismissRequest does nothing and
                    // dismissible is false. Its only button starts logout and then closes the
                    // dialog, so the only way out of this state is logging out.
                    EmailVerificationEvent.Retry -> dialogController.showWithContent(
                        priority = DialogPriority.Unauthorized
                    ) { dismiss ->
                        ChannelDialog(
                            onDismissRequest = {},
                            dismissible = false,
                            content = {},
                            buttons = {
                                button(
                                    text = { localizedString(StringKeys.common.logout) },
                                    type = ButtonType.Secondary,
                                    color = ButtonColor.MonochromeDark,
                                    onClick = {
                                        context.findActivity()?.let { activity ->
                                            LogoutActivityLauncher(activity)
                                                .addFlag(IntentBuilder.newTaskClearFlags)
                                                .setAnimation(Animation.None)
                                                .start()
                                        }
                                        dismiss()
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // Every action except opening the email app is forwarded to the view model. The resulting
    // state change comes back through uiState and recomposes the content.
    EmailVerificationScreenContent(
        email = email,
        emailVerificationPurpose = emailVerificationPurpose,
        uiState = uiState,
        onNavigateToSignIn = onNavigateToSignIn,
        onNavigateToEmailApp = {
            context.findActivity()?.let { activity ->
                ScreenLauncher.create(activity).withAnimation(Animation.SlideVert).start()
            }
        },
        onResendMagicLink = {
            viewModel.resendEmail()
        },
        onSwitchToCodeInput = {
            viewModel.switchToCodeInput()
        },
        onCodeChange = { code ->
            viewModel.onCodeChanged(code)
        },
        onResendCode = {
            viewModel.resendCode()
        }
    )
}

/**
 * Stateless layout with a navigation bar on top and, below it, either a loading placeholder or the
 * scrollable verification body. A progress indicator is drawn over everything while a resend is in
 * progress. Its output depends only on its parameters and the localized strings.
 */
@Composable
private fun EmailVerificationScreenContent(
    email: String,
    emailVerificationPurpose: VerificationPurpose,
    uiState: EmailVerificationUiState,
    onNavigateToSignIn: (() -> Unit)?,
    onNavigateToEmailApp: () -> Unit,
    onResendMagicLink: () -> Unit,
    onSwitchToCodeInput: () -> Unit,
    onCodeChange: (String) -> Unit,
    onResendCode: () -> Unit
) {
    // Without a sign-in destination the system back press is swallowed
    if (onNavigateToSignIn == null) {
        BackHandler {}
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // The purpose decides the navigation bar. Normal has no back button and one icon
            // button that opens the email app. ChangeEmail shows a chevron back button and no
            // items.
            GlobalNavigation(
                properties = GlobalNavigationProperties(
                    when (emailVerificationPurpose) {
                        VerificationPurpose.Normal -> BackType.None
                        VerificationPurpose.ChangeEmail -> BackType.Chevron
                    }
                ),
                onBackClick = { onNavigateToSignIn?.invoke() },
                title = null,
                actions = when (emailVerificationPurpose) {
                    VerificationPurpose.Normal -> {
                        {
                            button(
                                ChannelIcons.navigationIcon.imageVector,
                                onClick = { onNavigateToEmailApp() }
                            )
                        }
                    }
                    VerificationPurpose.ChangeEmail -> {
                        {}
                    }
                }
            )
            // Only the body is replaced by the placeholder while loading; the navigation bar above
            // stays visible.
            if (uiState.isLoading) {
                LoadingPlaceholder(Modifier.fillMaxWidth())
            } else {
                // weight(1f) makes the scrollable body fill the height left under the navigation
                // bar. verticalScroll keeps the 240dp illustration and the captions reachable on
                // short screens.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(34.dp))
                    Text(
                        text = localizedString(StringKeys.emailVerification.screen.title),
                        modifier = Modifier.fillMaxWidth(),
                        color = ChannelTheme.colors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(12.dp))
                    // The email is inserted into the localized description before parsing, so any
                    // markup the parser recognizes in the translation is styled around the
                    // address.
                    val description = StringKeys.emailVerification.screen.description.translate(
                        email
                    )
                    // Keyed on the formatted description, so parsing runs again only when the
                    // language or the email changes, not on every recomposition.
                    val descriptionText = remember(description) { AnnotatedStringParser.htmlToAnnotated(description) }
                    Text(
                        text = descriptionText,
                        modifier = Modifier.fillMaxWidth(),
                        color = ChannelTheme.colors.textSecondary,
                        fontSize = 15.sp
                    )
                    Spacer(Modifier.height(24.dp))
                    Image(
                        painter = painterResource(R.drawable.email_verification_illustration),
                        contentDescription = null,
                        modifier = Modifier.size(240.dp)
                    )
                    Spacer(Modifier.height(24.dp))
                    // isCodeInputMode swaps the whole bottom section. Switching happens only
                    // through the view model, via onSwitchToCodeInput.
                    if (uiState.isCodeInputMode) {
                        CodeInputSection(
                            code = uiState.code,
                            isVerifying = uiState.isVerifying,
                            errorMessage = uiState.codeErrorMessage,
                            isResendEnabled = uiState.isResendEnabled,
                            onCodeChange = onCodeChange,
                            onResendClick = onResendCode
                        )
                    } else {
                        MagicLinkCaptionSection(
                            isResendEnabled = uiState.isResendEnabled,
                            onResendClick = onResendMagicLink,
                            onCodeInputClick = onSwitchToCodeInput
                        )
                    }
                }
            }
        }
        // Placed in the outer Box after the Column, so it is centered over whatever is showing,
        // whether that is the loading placeholder or the body.
        if (uiState.isResending) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ChannelTheme.colors.accent
            )
        }
    }
}

/**
 * Draws two centered captions. Only their bold ranges react to taps: in the first caption they
 * trigger a resend, in the second they switch to code input. Each caption is rebuilt from the
 * parsed localized text with color styles and string annotations, and taps are resolved by looking
 * up the annotation at the tapped character offset.
 */
@Composable
private fun MagicLinkCaptionSection(
    isResendEnabled: Boolean,
    onResendClick: () -> Unit,
    onCodeInputClick: () -> Unit
) {
    val magicLinkCaption = localizedString(StringKeys.emailVerification.screen.magicLinkCaption)
    val codeInputCaption = localizedString(StringKeys.emailVerification.screen.codeInputCaption)
    val textColor = ChannelTheme.colors.textSecondary
    val highlightColor = ChannelTheme.colors.accent
    val disabledColor = ChannelTheme.colors.textTertiary

    // isResendEnabled is part of the key because it changes both the highlight color and whether
    // the resend annotation exists.
    val magicLinkText = remember(magicLinkCaption, isResendEnabled, textColor, highlightColor, disabledColor) {
        val parsed = AnnotatedStringParser.htmlToAnnotated(magicLinkCaption)
        buildAnnotatedString {
            append(parsed)
            // The base color covers the whole text first. The bold-range colors are added after it
            // so that they take precedence within those ranges.
            addStyle(SpanStyle(color = textColor), 0, parsed.length)
            // Bold spans of the caption are the tappable "resend" part
            for (range in parsed.spanStyles) {
                if (range.item.fontWeight == FontWeight.Bold) {
                    addStyle(
                        SpanStyle(color = if (isResendEnabled) highlightColor else disabledColor),
                        range.start,
                        range.end
                    )
                    // Without an annotation, a tap on a disabled resend range finds nothing in the
                    // onClick lookup and is ignored. The range is still shown in the disabled
                    // color.
                    if (isResendEnabled) {
                        addStringAnnotation("resend", "resend", range.start, range.end)
                    }
                }
            }
        }
    }

    // isResendEnabled is not a key here, because the code-input link is always highlighted and
    // always tappable.
    val codeInputText = remember(codeInputCaption, textColor, highlightColor) {
        val parsed = AnnotatedStringParser.htmlToAnnotated(codeInputCaption)
        buildAnnotatedString {
            append(parsed)
            addStyle(SpanStyle(color = textColor), 0, parsed.length)
            // Bold spans of the caption switch to code input
            for (range in parsed.spanStyles) {
                if (range.item.fontWeight == FontWeight.Bold) {
                    addStyle(SpanStyle(color = highlightColor), range.start, range.end)
                    addStringAnnotation("code_input", "code_input", range.start, range.end)
                }
            }
        }
    }

    Column(modifier = Modifier.padding(20.dp)) {
        ClickableAnnotatedText(
            text = magicLinkText,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(fontSize = 15.sp, textAlign = TextAlign.Center, lineHeight = 20.sp),
            onClick = { offset ->
                if (magicLinkText.getStringAnnotations("resend", offset, offset).firstOrNull() != null) {
                    onResendClick()
                }
            },
            onLongClick = {}
        )
        Spacer(Modifier.height(10.dp))
        ClickableAnnotatedText(
            text = codeInputText,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(fontSize = 15.sp, textAlign = TextAlign.Center, lineHeight = 20.sp),
            onClick = { offset ->
                if (codeInputText.getStringAnnotations("code_input", offset, offset).firstOrNull() != null) {
                    onCodeInputClick()
                }
            },
            onLongClick = {}
        )
    }
}

/**
 * Code entry area: a numeric text field, an optional error line, and below them either a resend
 * link or a verifying indicator. The field's text lives in the view model; each change goes out
 * through onCodeChange and comes back as code.
 */
@Composable
private fun CodeInputSection(
    code: String,
    isVerifying: Boolean,
    errorMessage: String?,
    isResendEnabled: Boolean,
    onCodeChange: (String) -> Unit,
    onResendClick: () -> Unit
) {
    Column {
        // The field is disabled while verifying, so the code cannot change mid-check. It shows the
        // error style whenever errorMessage is non-null.
        ChannelTextField(
            value = code,
            onValueChange = onCodeChange,
            modifier = Modifier.fillMaxWidth(),
            variant = TextFieldStyle.Primary,
            size = TextFieldSize.M,
            placeholder = {},
            isError = errorMessage != null,
            enabled = !isVerifying,
            textStyle = TextStyle(color = ChannelTheme.colors.textPrimary, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            cursorBrush = SolidColor(ChannelTheme.colors.textPrimary)
        )
        // The error line and its 8dp spacer appear only for a non-null message, so the layout
        // shifts down when an error arrives.
        if (errorMessage != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = errorMessage,
                color = ChannelTheme.colors.textError,
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.height(12.dp))
        // While verifying, the indicator takes the place of the resend link, so a resend cannot be
        // requested during verification.
        if (isVerifying) {
            VerifyingIndicator()
        } else {
            Text(
                text = localizedString(StringKeys.emailVerification.screen.resendCode),
                modifier = Modifier.clickable(enabled = isResendEnabled, onClick = { onResendClick() }),
                color = if (isResendEnabled) ChannelTheme.colors.textLink else ChannelTheme.colors.textTertiary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Small centered row with a 20dp spinner and the localized verifying label, both in the tertiary
 * text color.
 */
@Composable
private fun VerifyingIndicator() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = ChannelTheme.colors.textTertiary,
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = localizedString(StringKeys.emailVerification.screen.verifying),
            color = ChannelTheme.colors.textTertiary,
            fontSize = 14.sp
        )
    }
}
