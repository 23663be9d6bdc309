/*
 * Renders the sign-in screen and connects it to SignInViewModel. SignInScreen collects the view
 * model's state to draw the screen and its one-off events to run side effects, then passes
 * view-model callbacks to the SignInScreenContent layout. The state chooses one of two layouts: a
 * normal one with Google, SSO, email and password, or a SAML one with only an email field. Events
 * go to SignInEffectHandler, which shares the activity-result launcher created here, so screens it
 * starts for a result report back to onResult below. Typed email and password live only in this
 * composable and reach the view model only through onLogin.
 */
package com.dordavel.channel.desk.android.feature.signin

import androidx.activity.compose.rememberLauncherForActivityResult
import app.icons.getKey
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Button2 as AppButton
import app.bezier.component.Button2 as AppIconButton
import app.bezier.component.TextField as AppTextField
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import com.dordavel.channel.desk.android.enumerate.Animation
import common.dpToPx
import app.extensions.withAnimation
import app.extensions.withIntentFlags as withFlags
import app.component.VerticalSpacer
import dialog.LocalDialogController
import notice.NoticeLauncher as LandingIntentBuilder
import app.signin.ui.GoogleLoginButton
import login.LastUsedBadge
import app.signin.ui.SignUpSelectorBottomSheet
import com.dordavel.channel.desk.android.R
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme
import app.email.EmailValidator
import app.util2.IntentFlags

/**
 * isExpBuildConfig is sent once to setSamlLoginMode. The default view model comes from the nearest
 * ViewModelStoreOwner, so it outlives recomposition and configuration changes.
 */
@Composable
fun SignInScreen(
    isExpBuildConfig: Boolean,
    viewModel: SignInViewModel = viewModel(),
) {
    // Every state emission recomposes the screen; bottomSheetState and the SamlState or Normal
    // variant are read from this value.
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    val dialogController = LocalDialogController.current

    // Registered unconditionally during composition so the activity-result registry can restore
    // it. SignInEffectHandler launches through this same launcher, so results from the screens it
    // opens arrive in onResult.
    val activityResultLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { activityResult ->
                // Result code 69 continues to the landing screen
                if (activityResult.resultCode == 69) {
                    // Any other result code, including a cancelled result, keeps the user on the
                    // sign-in screen.
                    LandingIntentBuilder.create(context)
                        .withFlags(IntentFlags.clearTask())
                        .withAnimation(Animation.None)
                        .start()
                }
            },
        )

    // Keyed on a constant, so it runs once when the screen enters composition and not on
    // recomposition; a later change of isExpBuildConfig is not sent again.
    LaunchedEffect(true) {
        viewModel.setSamlLoginMode(isExpBuildConfig)
    }

    // collect suspends for as long as the screen stays composed, handing each event to the handler
    // in emission order.
    LaunchedEffect(true) {
        viewModel.events.collect(SignInEffectHandler(context, activityResultLauncher, dialogController))
    }

    // The sheet is drawn alongside the content rather than replacing it, and a null
    // bottomSheetState is treated the same as Hidden.
    when (uiState.bottomSheetState) {
        // Only the Google option dismisses the sheet from here; the email option calls
        // startEmailSignUp alone.
        BottomSheetState.ShowSignUp ->
            SignUpSelectorBottomSheet(
                onGoogleSignUpClick = {
                    viewModel.startGoogleLogin()
                    viewModel.resetToEmailLogin()
                },
                onEmailSignUpClick = {
                    viewModel.startEmailSignUp()
                },
                onDismiss = {
                    viewModel.resetToEmailLogin()
                },
            )

        BottomSheetState.Hide, null -> Unit
    }

    // Passes plain callbacks so that SignInScreenContent never touches the view model directly.
    SignInScreenContent(
        uiState = uiState,
        onLogin = viewModel::login,
        onForgotPassword = viewModel::forgotPassword,
        onSsoToggle = viewModel::toggleSamlLogin,
        onSignUp = { viewModel.clearErrorState() },
        onGoogleLogin = { viewModel.startGoogleLogin() },
    )
}

/**
 * Keeps the typed email and password locally and decides when login is allowed; the rest is layout
 * switched on whether uiState is SamlState.
 */
@Composable
private fun SignInScreenContent(
    uiState: SignInState,
    onLogin: (String, String) -> Unit,
    onForgotPassword: () -> Unit,
    onSsoToggle: () -> Unit,
    onSignUp: () -> Unit,
    onGoogleLogin: () -> Unit,
) {
    // Every mode switch changes this value, and it is the key that resets email, password and
    // canLogin below.
    val isSamlMode = uiState is SignInState.Saml
    // Keyed on isSamlMode, so toggling SSO discards anything already typed and starts again from
    // an empty field.
    var email by remember(isSamlMode) {
        mutableStateOf("")
    }
    // This is also reset on a mode switch. In SAML mode the field is hidden, so password stays
    // empty and onLogin receives an empty string as the password.
    var password by remember(isSamlMode) {
        mutableStateOf("")
    }
    // Uses the same key as the fields because derivedStateOf reads the state objects captured when
    // it was built, so it must be rebuilt when they are replaced. Example: an email EmailValidator
    // accepts with an empty password gives false in normal mode and true in SAML mode.
    val canLogin by remember(isSamlMode) {
        derivedStateOf { EmailValidator().isValidEmail(email) && (isSamlMode || password.isNotEmpty()) }
    }
    val scrollState = rememberScrollState()
    // union takes the larger inset on each side, so this is the height covered by the keyboard or
    // the navigation bar, whichever is taller.
    val bottomInset = WindowInsets.ime.union(WindowInsets.navigationBars).asPaddingValues().calculateBottomPadding()
    // Not keyed, so it holds the inset from the last handled change; it starts equal to the
    // current inset so the first run doesn't scroll.
    var previousBottomInset by remember { mutableStateOf(bottomInset) }
    // Computed during composition from the old value. Opening a 300dp keyboard over a 48dp
    // navigation bar gives 252dp, converted by dpToPx, and the form scrolls down by that amount;
    // closing the keyboard gives the negative amount and scrolls back.
    val scrollOffset = dpToPx(bottomInset - previousBottomInset)

    // Keep the focused content visible when the keyboard or navigation bar inset changes
    LaunchedEffect(bottomInset) {
        // Skips the first launch, when both values are equal, and stores the new inset before the
        // suspending scroll so the next change is measured from it. A new inset restarts the
        // effect and cancels any unfinished scroll.
        if (previousBottomInset != bottomInset) {
            previousBottomInset = bottomInset
            scrollState.animateScrollBy(scrollOffset)
        }
    }

    // verticalScroll lets the form move up when the keyboard covers it, and scrollState is the
    // state the effect above animates.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.CenterHorizontally),
        )
        Text(
            text = Strings.signIn.header.title.translate(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            color = BezierTheme.colors.textNormal,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))

        // Google, SSO and the divider appear only in normal mode; SAML mode shows only its heading
        // and the email field.
        if (!isSamlMode) {
            Box {
                GoogleLoginButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onGoogleLogin,
                )
                // A badge is drawn only in Normal state and only next to the method whose string
                // lastSignInMethod holds; any other value shows no badge at all.
                if (uiState is SignInState.Email && uiState.latestSignInMethod == "google") {
                    LastUsedBadge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 10.dp, y = (-24).dp),
                    )
                }
            }
            VerticalSpacer(12.dp)
            Box {
                // Calls the same toggle as the back-to-email button shown in SAML mode.
                AppIconButton(
                    size = ButtonSize.XL,
                    type = ButtonStyle.Secondary,
                    color = ButtonColor.MonochromeDark,
                    onClick = onSsoToggle,
                    modifier = Modifier.fillMaxWidth(),
                    icon = rememberVectorPainter(AppIcons.getKey().imageVector),
                    text = Strings.sso.login.translate(),
                )
                // Marks SSO as the last used method when lastSignInMethod is "saml".
                if (uiState is SignInState.Email && uiState.latestSignInMethod == "saml") {
                    LastUsedBadge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 10.dp, y = (-24).dp),
                    )
                }
            }
            // Both rules take weight 1, so they split the width left over by the label equally on
            // each side.
            Row(
                modifier = Modifier.padding(vertical = 21.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(1.dp)
                        .clip(CircleShape)
                        .background(BezierTheme.colors.borderLight),
                )
                Text(
                    text = Strings.signIn.divider.translate(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(1.dp)
                        .clip(CircleShape)
                        .background(BezierTheme.colors.borderLight),
                )
            }
        }

        if (isSamlMode) {
            Text(
                text = Strings.sso.login.translate(),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 7.dp),
                color = BezierTheme.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // The only field shown in both modes. Its Next key has no handler here and relies on the
        // default IME action handling.
        AppTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.testTag("signin_email_field"),
            placeholder = { Text(text = Strings.signIn.emailPlaceholder.translate()) },
            textStyle = TextStyle(color = BezierTheme.colors.textNormal, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            singleLine = true,
            cursorBrush = SolidColor(BezierTheme.colors.textNormal),
        )

        // Hidden in SAML mode, where canLogin ignores the password.
        if (!isSamlMode) {
            AppTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .testTag("signin_password_field"),
                placeholder = { Text(text = Strings.signIn.passwordPlaceholder.translate()) },
                textStyle = TextStyle(color = BezierTheme.colors.textNormal, fontSize = 16.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (canLogin) {
                            // The keyboard's Done key bypasses the button's enabled flag, so it
                            // repeats the canLogin check; when the check fails, Done does nothing.
                            onLogin(email, password)
                        }
                    },
                ),
                singleLine = true,
                cursorBrush = SolidColor(BezierTheme.colors.textNormal),
            )
            Text(
                text = Strings.signIn.forgotPassword.translate(),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(onClick = onForgotPassword),
                color = BezierTheme.colors.textLink,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Both modes submit through this button. It is enabled only while canLogin holds, so an
        // email that fails validation never reaches onLogin from here.
        Box {
            AppButton(
                size = ButtonSize.XL,
                type = ButtonStyle.Primary,
                color = ButtonColor.Blue,
                onClick = { onLogin(email, password) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .testTag("signin_login_button"),
                enabled = canLogin,
                text = Strings.signIn.login.translate(),
            )
            if (uiState is SignInState.Email && uiState.latestSignInMethod == "email") {
                LastUsedBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-8).dp),
                )
            }
        }

        // Shown in both modes, with no check on the typed fields.
        AppButton(
            size = ButtonSize.S,
            type = ButtonStyle.Tertiary,
            color = ButtonColor.MonochromeLight,
            onClick = onSignUp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            text = Strings.signIn.signUp.translate(),
        )

        // SAML mode hides the SSO button, so this is its only way back to email login, through the
        // same onSsoToggle.
        if (isSamlMode) {
            AppButton(
                size = ButtonSize.S,
                type = ButtonStyle.Tertiary,
                color = ButtonColor.MonochromeLight,
                onClick = onSsoToggle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = Strings.signIn.emailLogin.translate(),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Extra space equal to the current bottom inset, so the last button can be scrolled clear
        // of the keyboard or navigation bar.
        Spacer(modifier = Modifier.height(bottomInset))
    }
}
