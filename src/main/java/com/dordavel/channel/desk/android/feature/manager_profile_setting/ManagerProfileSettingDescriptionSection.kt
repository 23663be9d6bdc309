/*
 * Renders the description editor: a solid section group whose text field shows the idle editor
 * state's description. Its footer shows descriptionError only when one is set. The field keeps no
 * text of its own. Every edit, including clearing through the X icon, goes through
 * onDescriptionUpdate, so the caller must pass the new value back in through uiIdleState or typing
 * will not appear.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.FieldVariant
import app.bezier.component.ListItemSize
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupVariant
import app.bezier.component.TextField
import app.bezier.component.error
import app.component.ClickableXIcon
import app.profile.EditorState
import app.ui.theme.BezierTheme

@Composable
internal fun ManagerProfileSettingDescriptionSection(
    uiIdleState: EditorState.Idle,
    onDescriptionUpdate: (String) -> Unit
) {
    SectionGroup(
        modifier = Modifier.padding(top = 20.dp),
        header = GaltaNexComposables.descriptionTitle,
        footer = {
            val descriptionError = uiIdleState.descriptionError
            if (descriptionError != null) {
                // With a null descriptionError the footer lambda draws nothing, so no footer space
                // is taken by an error line.
                error(descriptionError)
            }
        },
        type = SectionGroupVariant.Solid
    ) {
        // Controlled field: value always comes from uiIdleState.description, and each keystroke is
        // only reported through onValueChange.
        TextField(
            value = uiIdleState.description,
            onValueChange = onDescriptionUpdate,
            modifier = Modifier.padding(horizontal = 6.dp),
            variant = FieldVariant.Tertiary,
            size = ListItemSize.XL,
            placeholder = GaltaNexComposables.descriptionBody,
            trailingIcon = {
                if (uiIdleState.description.isNotEmpty()) {
                    // Shown only for non-empty text. Tapping it sends an empty string through the
                    // same update callback as typing, so clearing follows the same state path as
                    // an edit.
                    ClickableXIcon(
                        onClick = { onDescriptionUpdate("") }
                    )
                }
            },
            maxLines = 4,
            textStyle = TextStyle(
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
            ),
            cursorBrush = SolidColor(BezierTheme.colors.textColor),
        )
    }
}
