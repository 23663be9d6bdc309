/*
 * Shows a lock screen that unlocks either through a biometric prompt or through digits sent to the
 * view model, and calls onUnlock once either succeeds. On first composition it skips the lock
 * entirely when app lock is off. It opens a weak-biometric prompt only when that option is on and
 * the device can authenticate. Key presses feed addInput and deleteLastInput, and unlock events
 * from the view model reach onUnlock through AppLockScreenUnlockCollector.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.extensions.findActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@Composable
fun AppLockScreen(
    onUnlock: () -> Unit,
    viewModel: AppLockViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Without a FragmentActivity no biometric prompt can be shown, so nothing is drawn
    val activity = context.findActivity() as? FragmentActivity ?: return

    // remember keeps one prompt bound to this activity across recompositions; only success is
    // handled, so a cancelled or failed prompt leaves the digit pad in place.
    val biometricPrompt = remember {
        BiometricPrompt(activity, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onUnlock()
            }
        })
    }

    // Keyed on Unit, so the lock check and prompt run once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        if (!viewModel.isAppLockOn()) {
            onUnlock()
            return@LaunchedEffect
        }
        if (viewModel.isBioAuthOn() &&
            BiometricManager.from(activity).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
            ) == BiometricManager.BIOMETRIC_SUCCESS
        ) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(Defaults.instance.appLockStrings.biometric.prompt.title.resolveString(context))
                .setSubtitle(Defaults.instance.appLockStrings.biometric.prompt.subtitle.resolveString(context))
                .setNegativeButtonText(Defaults.instance.commonStrings.cancel.resolveString(context))
                .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                )
                .build()
            biometricPrompt.authenticate(promptInfo)
        }
    }

    // Collection is tied to this view model instance and stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(AppLockScreenUnlockCollector(onUnlock))
    }

    AppLockScreenContent(
        uiState = uiState,
        onAddInput = { viewModel.addInput(it) },
        onDeleteLastInput = { viewModel.deleteLastInput() }
    )
}
