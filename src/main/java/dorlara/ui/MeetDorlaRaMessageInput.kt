/*
 * Renders the instant-chat message field as a stateless BasicTextField: the caller owns the text,
 * gets every edit through onValueChanged and handles sends through onSendButtonClick. The
 * decoration box places the editable text beside a send button. Whether the placeholder and the
 * button appear depends only on whether value is empty.
 */
package dorlara.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import app.ui.theme.DefaultIcons
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.icons.SendForwardFilled
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun MeetDorlaRaMessageInput(
    value: String,
    onValueChanged: (String) -> Unit,
    enabled: Boolean,
    onSendButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The field starts at 56dp tall and stops growing at 160dp however many lines are typed.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier
            .heightIn(min = 56.dp, max = 160.dp)
            .background(BezierTheme.colors.inputBackground, RoundedCornerShape(12.dp))
            .padding(start = 16.dp)
            .padding(vertical = 8.dp),
        textStyle = TextStyle.Default.copy(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
        cursorBrush = SolidColor(BezierTheme.colors.textPrimary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the text area all the width the send button leaves, so the
                // button keeps its size as the text grows.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    Column {
                        // These spacers add 8dp above and below the text inside the box, on top of
                        // the 8dp vertical padding on the field itself.
                        VerticalSpacer(8.dp)
                        innerTextField()
                        VerticalSpacer(8.dp)
                    }
                    // The placeholder shares a Box with the text, so it overlays the empty field
                    // at its start edge and disappears with the first typed character.
                    if (value.isEmpty()) {
                        Text(
                            text = Defaults.meetDorlaRa().inputPlaceholder().translate(),
                            color = BezierTheme.colors.textPlaceholder,
                            fontSize = 16.sp,
                        )
                    }
                }
                // The send button is absent while the input is empty; once text is present,
                // enabled still decides whether a tap reaches onSendButtonClick.
                if (value.isNotEmpty()) {
                    // Bottom alignment keeps the button beside the last line as the row grows with
                    // multiline text, instead of centring it.
                    Button2(
                        type = ButtonType2.Tertiary,
                        color = ButtonColor2.Blue,
                        size = ButtonSize.M,
                        icon = rememberVectorPainter(DefaultIcons.SendForwardFilled.imageVector),
                        onClick = onSendButtonClick,
                        modifier = Modifier.align(Alignment.Bottom).padding(end = 8.dp),
                        enabled = enabled
                    )
                }
            }
        }
    )
}
