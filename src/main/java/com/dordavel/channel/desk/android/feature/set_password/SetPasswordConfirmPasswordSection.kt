/*
 * Renders the confirm-password entry of the set-password screen as a solid section group with a
 * title, an optional error line above the field, and a masked single-line text field. The field is
 * controlled: it shows uiState.confirmPassword and reports each edit through
 * onConfirmPasswordChange, so the caller must write the new text back into uiState or typing will
 * not show. The keyboard's Done key is the only way this section submits, and it is gated by the
 * state's validity and loading flags.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.ListItemSize
import app.bezier.component.FieldVariant
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.bezier.component.TextField
import app.bezier.component.error

import app.ui.theme.BezierTheme

/**
 * Expression body that returns whatever SectionGroup returns; the only thing kept across
 * recompositions is the remembered Done handler.
 */
@Composable
fun SetPasswordConfirmPasswordSection(
    uiState: SetPasswordUIState,
    onConfirmPasswordChange: (String) -> Unit,
    onSetPassword: () -> Unit
) = SectionGroup(
    type = SectionGroupStyle.Solid,
    title = { ConfirmPasswordTitlePreview.Content() },
    header = {
        uiState.confirmPasswordError?.let {
            // A null confirmPasswordError leaves topArea empty, and any non-null message is passed
            // to error.
            error(it)
        }
    },
    content = {
        TextField(
            value = uiState.confirmPassword,
            onValueChange = onConfirmPasswordChange,
            modifier = Modifier.padding(
                horizontal = 6.dp
            ),
            variant = FieldVariant.Tertiary,
            size = ListItemSize.XL,
            placeholder = { ConfirmPasswordTextFieldPreview.Content() },
            textStyle = TextStyle(
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(uiState, onSetPassword) {
                    {
                        // Submit from the keyboard only for a valid form that is not already being sent.
                        if (uiState.isValid && uiState.isLoading.not()) {
                            // The handler is remembered with uiState and onSetPassword as keys, so
                            // a new state object yields a new lambda that reads the current
                            // isValid and isLoading. Without those keys, a stale state would be
                            // checked. For example, with isValid true and isLoading true, pressing
                            // Done does nothing.
                            onSetPassword()
                        }
                    }
                },
            ),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            cursorBrush = SolidColor(BezierTheme.colors.text),
        )
    },
)
