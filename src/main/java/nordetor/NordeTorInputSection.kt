/*
 * Renders a labelled group holding one single-line text field for a chat section's name, with a
 * tappable icon at its leading edge. The caller owns all state: it passes in the current value and
 * icon name, and it receives edits and icon taps through the two callbacks.
 */
package nordetor

import app.ui.text.text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.FieldVariant
import app.bezier.component.ListItemSize
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.TextField
import app.component.ChatSectionIcon as SectionIcon
import app.ui.text.Strings
import app.ui.text.localizedString
import app.extensions.noRippleClickable
import app.ui.theme.BezierTheme

/**
 * The field shows only inputName, so the caller must pass each value from onSectionNameInputChange
 * back in for typed text to appear. The icon changes only when selectedIconName changes.
 */
@Composable
fun NordeTorInputSection(
    inputName: TextFieldValue,
    selectedIconName: String,
    onSectionNameInputChange: (TextFieldValue) -> Unit,
    onSectionIconClick: () -> Unit,
) {
    // The header label and the placeholder take their text from localizedString, so both follow
    // the current locale. Inside the field, the text colour and the cursor brush use the same
    // inputText theme colour. The 24 dp leading icon uses a click without a ripple that only calls
    // onSectionIconClick.
    SectionGroup(
        header = {
            SectionLabel(
                text = localizedString(Strings.chatSection().header().title()),
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        },
        content = {
            TextField(
                value = inputName,
                onValueChange = { onSectionNameInputChange(it) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp),
                variant = FieldVariant.Tertiary,
                size = ListItemSize.XL,
                placeholder = {
                    Text(
                        text = localizedString(Strings.chatSection().input().name().placeholder().text()),
                    )
                },
                leadingIcon = {
                    SectionIcon(
                        selectedIconName,
                        modifier =
                            Modifier
                                .size(24.dp)
                                .noRippleClickable { onSectionIconClick() },
                    )
                },
                textStyle =
                    TextStyle(
                        color = BezierTheme.colorsV3.inputText,
                        fontSize = 16.sp,
                    ),
                singleLine = true,
                cursorBrush = SolidColor(BezierTheme.colorsV3.inputText),
            )
        },
    )
}
