/*
 * Renders the new-password entry as a solid section group with a title and a masked single-line
 * field, and with no error area. Like the confirm section, it is controlled: the text comes from
 * uiState.newPassword and edits go out through onNewPasswordChange. Focus changes are forwarded as
 * a Boolean for the caller to act on. The IME action is Next and no keyboard actions are supplied,
 * so this field never submits the form.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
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

import app.ui.theme.BezierTheme

/**
 * Expression body that returns SectionGroup's result and holds no state of its own.
 */
@Composable
fun SetPasswordNewPasswordSection(
    uiState: SetPasswordUIState,
    onNewPasswordChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) = SectionGroup(
    type = SectionGroupStyle.Solid,
    title = { NewPasswordTitlePreview.Content() },
    content = {
        TextField(
            value = uiState.newPassword,
            onValueChange = onNewPasswordChange,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .onFocusChanged {
                    // This runs on each focus change, and only isFocused is forwarded, so the
                    // caller gets true on entering the field and false on leaving it.
                    onFocusChanged(it.isFocused)
                },
            variant = FieldVariant.Tertiary,
            size = ListItemSize.XL,
            placeholder = { NewPasswordTextFieldPreview.Content() },
            textStyle = TextStyle(
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            cursorBrush = SolidColor(BezierTheme.colors.text),
        )
    },
)
