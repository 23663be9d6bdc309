/*
 * A button drawn by Button2 whose only content is the caller's slot, given the size's icon size.
 */
package app.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun buttonWithContent(
    size: ButtonSize,
    kind: ButtonType2,
    color: ButtonColor2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Dp) -> Unit
) {
    Button2(size = size, type = kind, color = color, onClick = onClick, modifier = modifier, leadingSlot = content)
}
