/*
 * The Compose button whose icons the caller draws in slots, at the size's icon size, on either
 * side of its label: a Button2 of the given size, type and colour.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2

@Composable
fun IconSlotButton(
    size: ButtonSize,
    type: ButtonType2,
    color: ButtonColor2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    leadingIcon: @Composable (Dp) -> Unit = {},
    trailingIcon: @Composable (Dp) -> Unit = {},
) {
    Button2(size, type, color, onClick, modifier, text = text, leadingSlot = leadingIcon, trailingSlot = trailingIcon)
}
