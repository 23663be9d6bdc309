/*
 * Renders the title input section of the action button editor as a single-line text field under
 * the title section's label. The footer shows the error message when one is supplied, otherwise
 * the section's description. The field is controlled: its text always comes from title, and each
 * edit is handed to onTitleChanged.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.FieldVariant
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SectionGroupHeader
import app.bezier.component.TextField
import app.bezier.component.description as FooterDescription
import app.bezier.component.error as FooterError
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun ActionButtonEditorTitleSectionGroup(
    title: String,
    titleError: String?,
    onTitleChanged: (String) -> Unit,
) {
    SectionGroup(
        header = {
            SectionGroupHeader(
                text = Defaults.getDefaultV2.titleSection.label.translate(),
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        },
        footer = {
            if (titleError != null) {
                FooterError(titleError)
            } else {
                FooterDescription(Defaults.getDefaultV2.titleSection.description.translate())
            }
        },
    ) {
        ListItemContainer(
            content = {
                TextField(
                    value = title,
                    onValueChange = onTitleChanged,
                    modifier = Modifier.fillMaxWidth(),
                    variant = FieldVariant.Tertiary,
                    textStyle = TextStyle(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(BezierTheme.colors.textPrimary),
                )
            }
        )
    }
}
