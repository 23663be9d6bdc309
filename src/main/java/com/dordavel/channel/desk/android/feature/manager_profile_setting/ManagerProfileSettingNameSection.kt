/*
 * Shows the manager's name as one solid section group. The text input shows the name from the idle
 * UI state and passes each edit to onNameUpdate. The footer shows the state's name error when one
 * is set.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.bezier.component.error as SectionGroupText
import app.bezier.component.TextField as TextInput
import app.bezier.component.ListItemSize as TextInputSize
import app.bezier.component.FieldVariant as TextInputVariant
import app.profile.EditorState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.ui.theme.BezierTheme
import androidx.compose.foundation.text.KeyboardOptions

@Composable
internal fun ManagerProfileSettingNameSection(
    uiIdleState: EditorState.Idle,
    onNameUpdate: (String) -> Unit
) {
    // The field's text comes from uiIdleState.name and not from local state, so an edit only shows
    // once onNameUpdate leads the caller to pass in a state holding the new name.
    SectionGroup(
        type = SectionGroupStyle.Solid,
        title = FaqWithQnas.nameTitle,
        footer = {
            val nameError = uiIdleState.nameError
            if (nameError != null) {
                // When nameError is null the footer lambda emits nothing, so no error row is drawn
                // below the field.
                SectionGroupText(nameError)
            }
        },
        content = {
            TextInput(
                value = uiIdleState.name,
                size = TextInputSize.XL,
                variant = TextInputVariant.Tertiary,
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, null, KeyboardType.Text, ImeAction.Next),
                cursorBrush = SolidColor(BezierTheme.colorsV3.textPrimary),
                textStyle = TextStyle(
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp
                ),
                modifier = Modifier.padding(horizontal = 6.dp),
                onValueChange = onNameUpdate,
                placeholder = FaqWithQnas.nameValue,
                singleLine = true
            )
        }
    )
}
