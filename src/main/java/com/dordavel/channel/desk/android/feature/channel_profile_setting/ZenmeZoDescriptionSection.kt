/*
 * Builds the description section of the channel profile settings. It is a solid section group with
 * a translated title, a header and a multi-line text field bound to the idle state. The field is
 * fully controlled: it shows uiIdleState.description, and every edit, including the clear button,
 * goes through onDescriptionUpdate. The new text appears only once the caller passes it back in
 * through the state. The header shows either the validation error or the help text.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.channelprofile.ZenmeZoState
import app.bezier.component.SectionGroupType as SectionStyle
import app.bezier.component.SectionGroup
import app.bezier.component.ListItemSize
import app.bezier.component.FieldVariant
import app.bezier.component.TextField
import app.bezier.component.description
import app.bezier.component.error
import app.component.ClickableXIcon
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope as BezierText
import app.compose.text.SingleLineTextScopeInstance

@Composable
fun ZenmeZoDescriptionSection(
    uiIdleState: ZenmeZoState.Idle,
    onDescriptionUpdate: (String) -> Unit
) {
    // The field capitalizes sentences, keeps the default IME action, and grows to at most four
    // lines.
    SectionGroup(
        modifier = Modifier.padding(top = 20.dp),
        type = SectionStyle.Solid,
        title = {
            BezierText.Text(
                text = Defaults.zenmeZo.descriptionSection.title.translate(),
                scope = SingleLineTextScopeInstance,
            )
        },
        header = {
            if (uiIdleState.descriptionError != null) {
                // While descriptionError is non-null it takes the help text's place, so the user
                // sees either the error or the description, never both.
                error(uiIdleState.descriptionError)
            } else {
                description(Defaults.zenmeZo.descriptionSection.description.translate())
            }
        },
        content = {
            TextField(
                modifier = Modifier.padding(horizontal = 6.dp),
                value = uiIdleState.description,
                onValueChange = onDescriptionUpdate,
                variant = FieldVariant.Tertiary,
                size = ListItemSize.XL,
                placeholder = {
                    BezierText.Text(
                        text = Defaults.zenmeZo.descriptionSection.placeholder.translate(),
                        scope = SingleLineTextScopeInstance,
                    )
                },
                trailingIcon = {
                    if (uiIdleState.description.isNotEmpty()) {
                        // The clear icon shows only when the text is not empty. It clears by
                        // sending an empty string through the same update callback that typing
                        // uses.
                        ClickableXIcon(onClick = {
                            onDescriptionUpdate("")
                        })
                    }
                },
                textStyle = TextStyle(
                    color = BezierTheme.colors.textColor,
                    fontSize = 16.sp,
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Default,
                ),
                maxLines = 4,
            )
        },
    )
}
