/*
 * Renders the link input section of the action button editor as a single-line text field. It has a
 * localized header and shows an error footer only when an error message is supplied. The field is
 * controlled: its text always comes from the link parameter, and each edit is handed to
 * onLinkChange. The caller must therefore store the edit and pass it back as the new link, or the
 * field will not change.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.R
import app.bezier.component.FieldVariant
import app.bezier.component.error as FooterText
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SectionGroupHeader
import androidx.compose.material.Text
import app.bezier.component.TextField
import app.ui.theme.BezierTheme

@Composable
fun ActionButtonEditorLinkSectionGroup(
    link: String,
    linkError: String?,
    onLinkChange: (String) -> Unit
) {
    SectionGroup(
        header = {
            SectionGroupHeader(text = stringResource(R.string.desk_v7_action_button_link))
        },
        footer = {
            if (linkError != null) {
                // The footer is emitted only when linkError is non-null. An empty string still
                // counts as an error and renders an empty footer.
                FooterText(linkError)
            }
        },
    ) {
        // ImeAction.Done together with singleLine keeps the entry to one line and gives the
        // keyboard a Done key instead of a newline.
        ListItemContainer(
            content = {
                TextField(
                    value = link,
                    onValueChange = onLinkChange,
                    modifier = Modifier.fillMaxWidth(),
                    variant = FieldVariant.Tertiary,
                    placeholder = {
                        Text(stringResource(R.string.desk_v7_action_button_link_placeholder))
                    },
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
