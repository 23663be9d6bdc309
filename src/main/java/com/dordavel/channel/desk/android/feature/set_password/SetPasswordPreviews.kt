/*
 * Holds fixed, non-interactive states of the set password screen plus the title content for its
 * navigation bar. Each private lambda remembers one hard-coded SetPasswordUIState and hands it to
 * SetPasswordScreenContent with empty callbacks. Because nothing can write to those states,
 * each one always renders the same way. The public title lambda is separate and only draws
 * translated text.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

// Navigation title content and fixed UI states for the set password screen.
object SetPasswordPreviews {
    /**
     * Looks up the title text through Defaults.getDefaultN2().setPasswordTitle().translate() on
     * each composition and draws it in the theme's title color. As a SingleLineTextScope
     * extension, it can only be called inside that scope.
     */
    val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
        text(
            text = Defaults.getDefaultN2().setPasswordTitle().translate(),
            color = BezierTheme.colorsV3.titleText,
        )
    }

    /**
     * remember keeps the empty state across recompositions. Every callback does nothing, so the
     * state never changes and the screen stays in its initial form.
     */
    private val emptyPasswordContent: @Composable () -> Unit = {
        val uiState by remember { mutableStateOf(SetPasswordUIState.create()) }

        SetPasswordScreenContent(
            uiState = uiState,
            onNewPasswordChange = { },
            onConfirmPasswordChange = { },
            onNewPasswordFocusChange = { },
            onSubmit = { },
            onFinish = { },
        )
    }

    /**
     * Uses the same matching passwords as matchingPasswordContent. The two states differ only in
     * the third boolean, which is false here and true there, so comparing them shows what that
     * flag alone changes on screen.
     */
    private val disabledPasswordContent: @Composable () -> Unit = {
        val uiState by remember {
            mutableStateOf(
                SetPasswordUIState(
                    "password123",
                    "password123",
                    false,
                    true,
                )
            )
        }

        SetPasswordScreenContent(
            uiState = uiState,
            onNewPasswordChange = { },
            onConfirmPasswordChange = { },
            onNewPasswordFocusChange = { },
            onSubmit = { },
            onFinish = { },
        )
    }

    private val matchingPasswordContent: @Composable () -> Unit = {
        val uiState by remember {
            mutableStateOf(
                SetPasswordUIState(
                    "password123",
                    "password123",
                    true,
                    true,
                )
            )
        }

        SetPasswordScreenContent(
            uiState = uiState,
            onNewPasswordChange = { },
            onConfirmPasswordChange = { },
            onNewPasswordFocusChange = { },
            onSubmit = { },
            onFinish = { },
        )
    }

    /**
     * The passwords "123" and "456" differ and both booleans are false. A fifth argument passes a
     * message string, which none of the four-argument states supply.
     */
    private val mismatchErrorContent: @Composable () -> Unit = {
        val uiState by remember {
            mutableStateOf(
                SetPasswordUIState(
                    "123",
                    "456",
                    false,
                    false,
                    "비밀번호가 일치하지 않습니다.",
                )
            )
        }

        SetPasswordScreenContent(
            uiState = uiState,
            onNewPasswordChange = { },
            onConfirmPasswordChange = { },
            onNewPasswordFocusChange = { },
            onSubmit = { },
            onFinish = { },
        )
    }

}
