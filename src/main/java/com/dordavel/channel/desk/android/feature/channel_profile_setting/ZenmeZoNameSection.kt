/*
 * Renders the channel-name editor as a solid section group: a text field bound to the idle state's
 * name, with a helper-text footer for a name error. The component keeps no text state of its own.
 * Each keystroke goes out through onNameUpdate. The field changes only when the caller passes back
 * a new Idle state carrying the updated name.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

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
import app.bezier.component.error as HelperText
import app.bezier.component.ListItemSize
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupVariant
import app.bezier.component.TextField
import app.channelprofile.ZenmeZoState
import app.ui.theme.BezierTheme

@Composable
fun ZenmeZoNameSection(
    uiIdleState: ZenmeZoState.Idle,
    onNameUpdate: (String) -> Unit
) {
    SectionGroup(
        type = SectionGroupVariant.Solid,
        header = ChannelProfileNameSectionLambdas.nameLabelLambda,
        footer = {
            // The message is only shown while the state carries one
            val nameError = uiIdleState.nameError
            if (nameError != null) {
                HelperText(nameError)
            }
        }
    ) {
        // The field sits 6 dp in from the section edges horizontally and requests focus. Text and
        // cursor both take the theme's primary text colour, so they stay matched if the theme
        // changes.
        TextField(
            value = uiIdleState.name,
            onValueChange = onNameUpdate,
            modifier = Modifier.padding(horizontal = 6.dp),
            size = ListItemSize.XL,
            variant = FieldVariant.Tertiary,
            nudgeContent = ChannelProfileNameSectionLambdas.nameSectionLambda,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            focusRequest = true,
            textStyle = TextStyle(color = BezierTheme.colorsV3.textPrimary, fontSize = 16.sp),
            cursorBrush = SolidColor(BezierTheme.colorsV3.textPrimary)
        )
    }
}
