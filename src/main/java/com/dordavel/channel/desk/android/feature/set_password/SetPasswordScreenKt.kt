/*
 * Renders the set-password screen and links it to its view model. The outer composable gets a Hilt
 * view model, reads its UI state with lifecycle awareness, and hands its events to
 * LogoutEffectCollector. State and callbacks then pass down to stateless content: a navigation bar
 * with a submit button sits above a scrollable form, and a progress indicator covers the form
 * while loading. Typing, focus and submit go back up as calls to view model methods, so the screen
 * keeps no input state of its own beyond scroll position.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.DefaultProgressContent as defaultProgressContent
import app.component.passwordValidationRuleGrid
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun SetPasswordScreen(
    onFinish: () -> Unit,
    viewModel: SetPasswordViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Reading value during composition makes every new state recompose the screen, and collection
    // pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Keyed on the view model, so event collection starts once, restarts only for a different
    // instance, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(LogoutEffectCollector(context))
    }

    SetPasswordScreenContent(
        uiState = uiState,
        onNewPasswordChange = viewModel::onNewPasswordChanged,
        onConfirmPasswordChange = viewModel::onConfirmPasswordChanged,
        onNewPasswordFocusChange = viewModel::onNewPasswordFocusChanged,
        onSubmit = viewModel::setPassword,
        onFinish = onFinish,
    )
}

@Composable
internal fun SetPasswordScreenContent(
    uiState: SetPasswordUIState,
    onNewPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onNewPasswordFocusChange: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onFinish: () -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        GlobalNavigation(
            title = SetPasswordPreviews.globalNavigationContent,
            onBackClick = onFinish,
        ) {
            // Enabled only when both conditions hold, so isValid true with isLoading true still
            // disables it and blocks a second submit during a running request.
            button(
                text = { Defaults.setPassword.submit.translate() },
                enabled = uiState.isValid && !uiState.isLoading,
                onClick = onSubmit,
            )
        }

        Spacer(Modifier.height(16.dp))

        // The progress indicator is drawn over the form while a request is running.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            SetPasswordFormContent(
                uiState = uiState,
                onNewPasswordChange = onNewPasswordChange,
                onConfirmPasswordChange = onConfirmPasswordChange,
                onNewPasswordFocusChange = onNewPasswordFocusChange,
                onSubmit = onSubmit,
            )

            // The form stays composed under the indicator, so entered text and scroll position
            // survive while loading.
            if (uiState.isLoading) {
                defaultProgressContent(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun SetPasswordFormContent(
    uiState: SetPasswordUIState,
    onNewPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onNewPasswordFocusChange: (Boolean) -> Unit,
    onSubmit: () -> Unit,
) {
    // Background and width come before verticalScroll, so they apply to the visible viewport
    // rather than the scrolled content.
    Column(
        modifier = Modifier
            .background(BezierTheme.colorsV3.background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        SetPasswordNewPasswordSection(
            uiState = uiState,
            onNewPasswordChange = onNewPasswordChange,
            onFocusChanged = onNewPasswordFocusChange,
        )

        // The rule grid is removed from layout when focus leaves the new-password field, which
        // moves the confirm section up.
        if (uiState.isNewPasswordFocused) {
            passwordValidationRuleGrid(
                results = uiState.passwordValidationResults,
            )
        }

        Spacer(Modifier.height(20.dp))

        // Gets onSubmit as well, so submitting here goes straight to the view model and does not
        // depend on the top button's enabled state.
        SetPasswordConfirmPasswordSection(
            uiState = uiState,
            onConfirmPasswordChange = onConfirmPasswordChange,
            onSetPassword = onSubmit,
        )
    }
}
