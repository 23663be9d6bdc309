/*
 * Renders the lock screen from the view model's state and sends taps back through the two
 * callbacks. It passes only the count of typed characters and whether any exist, never the
 * characters themselves.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import applock.AppLockInput
import com.dordavel.channel.desk.android.feature.dial.Dial

@Composable
fun AppLockScreenContent(
    uiState: AppLockUiState,
    onAddInput: (Dial.Label) -> Unit,
    onDeleteLastInput: () -> Unit,
) {
    // After a failed attempt, the prompt switches to the translated retry wording.
    val description = if (uiState.isRetrying) {
        translate(Defaults.Instance.appLock().passwordInput().retryDescription())
    } else {
        translate(Defaults.Instance.appLock().passwordInput().description())
    }

    AppLockInput(
        title = description,
        showDeleteIcon = uiState.inputString.isNotEmpty(),
        onAddInput = onAddInput,
        onDeleteLastInput = onDeleteLastInput,
        inputLength = uiState.inputString.length
    )
}
